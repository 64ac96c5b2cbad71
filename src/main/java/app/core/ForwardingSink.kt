/*
 * Okio Sink base whose write, flush, timeout and close all pass straight to the delegate, so a
 * subclass overrides only the calls it needs to intercept.
 */
package app.core

import java.io.IOException
import okio.Buffer
import okio.Sink
import okio.Timeout

/**
 * A [Sink] which forwards calls to another. Useful for subclassing.
 */
abstract class ForwardingSink(
    private val delegate: Sink
) : Sink {
    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) = delegate.write(source, byteCount)

    @Throws(IOException::class)
    override fun flush() = delegate.flush()

    override fun timeout(): Timeout = delegate.timeout()

    @Throws(IOException::class)
    override fun close() = delegate.close()

    /**
     * Shows the subclass's simple name around the delegate's own text, in the form Name(delegate).
     */
    override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
