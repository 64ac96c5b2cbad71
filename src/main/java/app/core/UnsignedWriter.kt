/*
 * Reinterprets each signed integer's bits as the matching unsigned type before writing it. For
 * example, Byte -1 becomes 255 and Int -1 becomes 4294967295.
 */
package app.core

/**
 * Writes numbers as unsigned values, quoted when [unsigned] is set and raw otherwise.
 */
internal class UnsignedWriter(
    writer: JsonWriter,
    private val unsigned: Boolean,
) : JsonEncoder(writer) {
    override fun encodeByte(value: Byte) {
        // toUByte keeps the bit pattern, so -128 prints as 128 while non-negative values print
        // unchanged.
        val string = value.toUByte().toString()
        if (unsigned) writeString(string) else writeRaw(string)
    }

    override fun encodeShort(value: Short) {
        val string = value.toUShort().toString()
        if (unsigned) writeString(string) else writeRaw(string)
    }

    override fun encodeInt(value: Int) {
        val string = value.toUInt().toString()
        if (unsigned) writeString(string) else writeRaw(string)
    }

    override fun encodeLong(value: Long) {
        // Long -1 prints as 18446744073709551615, which is beyond the range of Long.
        val string = value.toULong().toString()
        if (unsigned) writeString(string) else writeRaw(string)
    }
}
