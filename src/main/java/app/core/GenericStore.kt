/*
 * Declares clear and reset, plus operations that copy a value of T into MutableBounds, into a
 * FloatArray or to and from a Long offset.
 */
package app.core

/** Every operation is a stub that always throws. */
class GenericStore<T> {
    fun clear() {
        throw NullPointerException()
    }

    fun readInto(value: T, target: MutableBounds) {
        throw NullPointerException()
    }

    fun reset() {
        throw NullPointerException()
    }

    fun toFloatArray(value: T): FloatArray {
        throw NullPointerException()
    }

    /**
     * writeLong and readLong share the (value, offset) signature and both return a Long.
     */
    fun writeLong(value: T, offset: Long): Long {
        throw NullPointerException()
    }

    fun readLong(value: T, offset: Long): Long {
        throw NullPointerException()
    }

    fun writeTo(value: T, target: MutableBounds) {
        throw NullPointerException()
    }
}
