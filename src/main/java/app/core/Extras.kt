package app.core

/**
 * An immutable map of typed extra values, keyed by [Key].
 */
class Extras private constructor(
    private val data: Map<Key<*>, Any>,
) {
    /**
     * Returns the underlying map of keys to values.
     */
    fun asMap(): Map<Key<*>, Any> = data

    /**
     * Returns the value stored for [key], or `null` if the [key] is missing.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key<T>): T? = data[key] as T?

    fun newBuilder(): Builder = Builder(this)

    /**
     * Equality and hash depend only on the stored map, so two Extras with the same entries are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Extras) return false
        return data == other.data
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "Extras(data=$data)"

    /**
     * A typed key for the values of [Extras].
     */
    class Key<T>(val default: T) {
        companion object
    }

    class Builder {
        /**
         * Key does not override equals, so each Key instance is its own entry, even when defaults
         * are equal.
         */
        private val data: MutableMap<Key<*>, Any>

        constructor() {
            data = mutableMapOf()
        }

        constructor(map: Map<Key<*>, Any>) {
            // Copied, so changes made through this builder do not alter the passed map.
            data = map.toMutableMap()
        }

        constructor(extras: Extras) {
            // Copied, so the source Extras stays unchanged while this builder is edited.
            data = extras.data.toMutableMap()
        }

        /**
         * Stores [value] under [key], or removes [key] when [value] is `null`.
         */
        operator fun <T> set(key: Key<T>, value: T?): Builder {
            // Null values are never stored, so a missing key and one set to null read the same.
            if (value != null) {
                data[key] = value
                return this
            }
            data.remove(key)
            return this
        }

        fun build(): Extras = Extras(data.toMap())
    }

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val EMPTY: Extras = Builder().build()
    }
}
