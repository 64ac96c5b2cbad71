package app.core

import java.nio.Buffer
import okio.Buffer as DataBuffer
import okio.Source as DataSource
import okio.Timeout
import java.nio.ByteBuffer

/**
 * A [DataSource] that reads from a ByteBuffer.
 */
object ByteBufferSource {
    fun asSource(buffer: ByteBuffer): DataSource {
        return object : DataSource {
            /**
             * The slice has its own position and limit, so reads never move the caller's buffer
             * position.
             */
            private val slice = buffer.slice()
            private val limit: Int = slice.capacity()
            
            override fun read(sink: DataBuffer, byteCount: Long): Long {
                // Returns end of data once the position reaches the slice's capacity.
                if (slice.position() == limit) {
                    return -1L // EOF
                }
                
                // Read at most byteCount bytes, never past the end of the slice.
                val newLimit = (byteCount + slice.position()).toInt().coerceAtMost(limit)
                (slice as Buffer).limit(newLimit)
                
                // Example: at position 10 with byteCount 100 and capacity 50, the limit becomes
                // 50, so at most 40 bytes go to the sink.
                return sink.write(slice).toLong()
            }
            
            override fun timeout(): Timeout {
                return Timeout.NONE
            }
            
            override fun close() {
                // Nothing to close for a buffer-backed source
            }
        }
    }
}
