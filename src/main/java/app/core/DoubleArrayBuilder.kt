/*
 * Grows a double buffer as values are appended and returns a trimmed copy. The size counts filled
 * slots and starts at the length of the array passed in.
 */
package app.core

class DoubleArrayBuilder(
    bufferWithData: DoubleArray
) : PrimitiveArrayBuilder<DoubleArray>() {
    override
var size = bufferWithData.size
        private
    set
    private
var buffer: DoubleArray = bufferWithData

    init {
        ensureCapacity(10)
    }

    override
fun ensureCapacity(capacity: Int) {
        // Grows to at least twice the old length so appends copy rarely. For example, length 10
        // needing 11 becomes 20.
        if (buffer.size < capacity)
            buffer =
                buffer.copyOf(
                    capacity.coerceAtLeast(
                        buffer.size * 2
                    )
                )
    }

    fun append(element: Double) {
        ensureCapacity()
        buffer
            .set(
                size++,
                element
            )
    }

    override
/**
 * Copies only the first size slots, so unused capacity never appears in the result.
 */
fun build(): DoubleArray =
        buffer
            .copyOf(size)
}
