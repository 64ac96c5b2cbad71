/*
 * Wraps an Okio sink so that I/O errors from write, flush or close go to a callback instead of
 * being thrown; after the first failure, later writes discard their bytes.
 */
package app.core

import java.io.EOFException
import java.io.IOException
import okio.Buffer
import okio.Sink
import okio.Timeout

class ExceptionHandlingSink(private val delegate: Sink, private val onException: (exception: IOException) -> Unit) : Sink {
    private var failed: Boolean = false
    override fun close() {
        try {
            delegate.close()
        } catch(e: IOException) {
            failed = true
            onException(e)
        }
    }

    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) {
        if(failed) {
            // Skipping consumes byteCount bytes from source, as a successful write would, so the
            // caller's buffer still drains.
            source.skip(byteCount)
            return
        }
        try {
            delegate.write(source, byteCount)
        } catch(e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun flush() {
        try {
            delegate.flush()
        } catch(e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun timeout(): Timeout = delegate.timeout()
}
