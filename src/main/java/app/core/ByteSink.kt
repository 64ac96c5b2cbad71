package app.core

/** A byte-oriented data sink that supports writing raw bytes and shorts. */
interface ByteSink : Sink {
    /** Returns this sink's buffer. */
    fun getBuffer(): Buffer

    /**
     * Copies [byteCount] bytes from [data] starting at [offset] into this sink.
     *
     * @param data the source byte array.
     * @param offset the index of the first byte to copy; default is `0`.
     * @param byteCount the number of bytes to copy; default is `data.size`.
     */
    fun write(data: ByteArray, offset: Int = 0, byteCount: Int = data.size)

    /** Writes a single raw byte to this sink. */
    fun writeByte(value: Byte)

    /** Writes a single raw short to this sink. */
    fun writeShort(value: Short)

    /** Reads from [source] into this sink and returns a byte count. */
    fun readAllFrom(source: Source): Long

    /** Flushes this sink. */
    override fun flush()

    fun clearBuffer()
}
