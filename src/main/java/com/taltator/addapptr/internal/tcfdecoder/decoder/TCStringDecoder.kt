/*
 * Reads the last-updated time out of a TCF consent string. getLastUpdated Base64-decodes the
 * URL-safe segment before the first dot, and readBits36 pulls a 36-bit big-endian field from those
 * bytes using the two bit-mask helpers. Any failure is logged and yields null.
 */
package com.taltator.addapptr.internal.tcfdecoder.decoder

import android.util.Base64
import android.util.Log
import com.taltator.addapptr.internal.module.Logger
import java.util.Date

internal object TCStringDecoder {
  private const val LAST_UPDATED_OFFSET = 42

  fun getLastUpdated(consentString: String): Date? {
    return try {
      val coreString = consentString.split('.')[0]
      val decoded = Base64.decode(coreString, Base64.URL_SAFE)
      // The field counts tenths of a second, so multiplying by 100 gives the epoch milliseconds
      // that Date expects.
      val date = readBits36(decoded, LAST_UPDATED_OFFSET) * 100
      Date(date)
    } catch (ex: Exception) {
      if (Logger.isLoggable(Log.ERROR)) {
        Logger.log(
          Log.ERROR,
          Logger.formatMessage(
            "TCStringDecoder",
            "Exception encountered when parsing consent string for update timestamp",
          ),
          ex,
        )
      }
      // Short or malformed input ends here, an empty string included, because reads past the end
      // of the array throw.
      null
    }
  }

  // Reads 36 bits starting at the given bit offset, most significant bit first.
  private fun readBits36(buffer: ByteArray, offset: Int): Long {
    val index = offset ushr 3
    val bitOffset = offset % 8
    val size = 8 - bitOffset
    // With offset 42 the read starts at byte 5, bit 2: 6 bits here, three full bytes and the top 6
    // bits of byte 9 make 36. Fewer than 4 bits here would need a sixth byte.
    return if (size >= 4) {
      val part1 = unsafeReadLsb(buffer[index], bitOffset, size).toLong()
      val part2 = (buffer[index + 1].toLong() and 0xFF)
      val part3 = (buffer[index + 2].toLong() and 0xFF)
      val part4 = (buffer[index + 3].toLong() and 0xFF)
      val part5 = unsafeReadMsb(buffer[index + 4], 0, bitOffset + 4).toLong() and 0xFF
      (part1 and 0xFF shl 28) or
        (part2 shl (bitOffset + 20)) or
        (part3 shl (bitOffset + 12)) or
        (part4 shl (bitOffset + 4)) or part5
    } else {
      val part1 = unsafeReadLsb(buffer[index], bitOffset, size).toLong() and 0xFF
      val part2 = (buffer[index + 1].toLong() and 0xFF)
      val part3 = (buffer[index + 2].toLong() and 0xFF)
      val part4 = (buffer[index + 3].toLong() and 0xFF)
      val part5 = (buffer[index + 4].toLong() and 0xFF)
      val part6 = unsafeReadMsb(buffer[index + 5], 0, bitOffset - 4).toLong() and 0xFF
      (part1 shl 28) or
        (part2 shl (bitOffset + 20)) or
        (part3 shl (bitOffset + 12)) or
        (part4 shl (bitOffset + 4)) or
        (part5 shl (bitOffset - 4)) or part6
    }
  }

  /**
   * Keeps the low length bits, shifted left by offset so that zeros fill below them.
   */
  private fun unsafeReadLsb(from: Byte, offset: Int, length: Int): Byte = when {
    length == 0 -> from
    else -> ((from.toInt() and ((1 shl length) - 1)) shl offset).toByte()
  }

  /**
   * Right-aligns the length bits that start offset bits below the top.
   */
  private fun unsafeReadMsb(from: Byte, offset: Int, length: Int): Byte = when {
    length == 0 -> 0
    else -> (((from.toInt() ushr (8 - length - offset)) and ((1 shl length) - 1))).toByte()
  }
}
