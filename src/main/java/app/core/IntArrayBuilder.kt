/*
 * Growable UIntArray builder that starts from existing data and appends after it. build returns a
 * copy cut to the filled size.
 */
package app.core

class IntArrayBuilder(
    bufferWithData: UIntArray
) : PrimitiveArrayBuilder<UIntArray>() {

    private var buffer: UIntArray = bufferWithData

    override var size: Int = bufferWithData.size
        private set

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        // Grows to at least double the current size. A 4-slot buffer asked for 10 becomes max(10,
        // 8) = 10 slots, while size stays 4.
        if (buffer.size < requiredCapacity) buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
    }

    fun append(value: UInt) {
        ensureCapacity()
        buffer[size++] = value
    }

    override fun build(): UIntArray = buffer.copyOf(size)
}
