package app.core

// Class resolver that always returns null.
object NoOpClassResolver : ClassResolver() {
    /**
     * Every class name, including an empty one, yields null, and nothing is loaded.
     */
    override fun resolveClass(className: String): Void? {
        return null
    }
}
