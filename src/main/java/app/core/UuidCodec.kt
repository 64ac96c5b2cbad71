package app.core

/**
 * UUID encoding/decoding helpers.
 */
object UuidCodec {

    /**
     * Writes bytes of [value] into [dst] at [offset], for the byte range [startIndex] to [endIndex].
     */
    fun writeLong(value: Long, dst: ByteArray, offset: Int, startIndex: Int, endIndex: Int) {
        // Pure delegation. Byte order and the meaning of startIndex and endIndex are set by
        // UuidHelper.writeLongTo.
        UuidHelper.writeLongTo(value, dst, offset, startIndex, endIndex)
    }

    /**
     * Parses [hexString] into a [Uuid].
     */
    fun parseHex(hexString: String): Uuid = UuidHelper.fromHex(hexString)

    /**
     * Parses the dashed hex string [hexDashString] into a [Uuid].
     */
    fun parseHexDash(hexDashString: String): Uuid = UuidHelper.fromHexDash(hexDashString)
}
