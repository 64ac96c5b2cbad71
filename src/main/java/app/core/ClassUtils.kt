package app.core

/**
 * Utility class which provides helper functions for class reflection.
 */
object ClassUtils {
    /**
     * Whether two given objects have exactly the same classes.
     */
    fun isSameClass(a: Any, b: Any): Boolean {
        // This is an exact class comparison, so a subclass instance never counts as the same.
        return a.javaClass == b.javaClass
    }

    /**
     * Returns the javaClass of a given obj.
     */
    fun getClassOf(obj: Any): Any {
        // The return type is Any, so callers must cast.
        return obj.javaClass
    }
}
