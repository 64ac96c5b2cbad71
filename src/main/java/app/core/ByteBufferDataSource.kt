/*
 * Wraps a ByteBuffer as image data and returns that same buffer.
 */
package app.core

import java.nio.ByteBuffer

internal class ByteBufferDataSource(private val buffer: ByteBuffer) : ImageData.Source() {
    fun accessBackingData(): ByteBuffer = buffer
}
