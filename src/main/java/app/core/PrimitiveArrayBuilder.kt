package app.core

/**
 * Growable buffer of a primitive array type; build returns the filled part.
 */
abstract class PrimitiveArrayBuilder<Array> {
    abstract val size: Int

    /** Grows the buffer so it holds at least requiredCapacity elements; by default one more. */
    abstract fun ensureCapacity(requiredCapacity: Int = size + 1)

    abstract fun build(): Array
}
