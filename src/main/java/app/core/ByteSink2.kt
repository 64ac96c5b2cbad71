/*
 * Declares a byte sink that is also a NIO WritableByteChannel and adds UTF-8 text, decimal and
 * hexadecimal longs, byte strings, raw arrays, and byte, short and int writes on top of ByteSink.
 * Most write methods return a ByteSink2, so calls can be chained, and the methods marked @Throws
 * can fail with IOException.
 */
package app.core

import java.io.IOException
import java.io.OutputStream
import java.nio.channels.WritableByteChannel

interface ByteSink2 : ByteSink, WritableByteChannel {

    @Throws(IOException::class)
    fun emitCompleteSegments(): ByteSink2

    @Throws(IOException::class)
    fun emit(): ByteSink2

    @Throws(IOException::class)
    fun writeUtf8(string: String): ByteSink2

    /**
     * Returns a Long instead of the sink, so this call ends a chain.
     */
    @Throws(IOException::class)
    fun writeAllFrom(source: ByteSource): Long

    @Throws(IOException::class)
    fun writeDecimalLong(v: Long): ByteSink2

    @Throws(IOException::class)
    fun writeByteString(bytestring: ByteString): ByteSink2

    @Throws(IOException::class)
    override fun flush()

    @Throws(IOException::class)
    fun writeHexadecimalLong(v: Long): ByteSink2

    fun getOutputStream(): OutputStream

    override fun getBuffer(): Buffer

    @Throws(IOException::class)
    fun write(source: ByteArray): ByteSink2

    @Throws(IOException::class)
    fun write(
        source: ByteArray, offset: Int, byteCount: Int
    ): ByteSink2

    @Throws(IOException::class)
    fun writeByte(b: Int): ByteSink2

    @Throws(IOException::class)
    fun writeInt(i: Int): ByteSink2

    @Throws(IOException::class)
    fun writeShort(s: Int): ByteSink2
}
