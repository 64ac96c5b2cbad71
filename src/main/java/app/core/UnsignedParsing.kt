/*
 * Parses text in a given radix into unsigned bytes, shorts, ints and longs, returning null on any
 * bad input. The throwing variants go through ParseErrors. Byte and short parsing reuse the int
 * parser and then range-check the result. The int and long parsers allow one leading '+' and guard
 * every multiply-add against overflow.
 */
package app.core

internal fun String.parseUByte(): UByte = parseUByteOrNull() ?: ParseErrors.numberFormatError(this)

internal fun String.parseUByteOrNull(): UByte? = parseUByteOrNullWithRadix(10)

internal fun String.parseUByteOrNullWithRadix(radix: Int): UByte? {
  val uint: UInt? = parseUIntOrNullWithRadix(radix)
  if (uint != null) {
    // Values above 255 give null instead of wrapping, and the radix and sign rules are the int
    // parser's.
    if (uint > 255u) return null
    return uint.toUByte()
  }
  return null
}

internal fun String.parseUInt(): UInt = parseUIntOrNull() ?: ParseErrors.numberFormatError(this)

internal fun String.parseUIntWithRadix(radix: Int): UInt = parseUIntOrNullWithRadix(radix) ?: ParseErrors.numberFormatError(this)

internal fun String.parseUIntOrNull(): UInt? = parseUIntOrNullWithRadix(10)

internal fun String.parseUIntOrNullWithRadix(radix: Int): UInt? {
    Digits.checkRadix(radix)
    val length: Int = this.length
    if (length == 0) return null

    var result: UInt = 0u
    var index: Int = 0

    val firstChar: Char = this[0]
    // Any character below '0' is treated as a sign. Only '+' followed by more text passes, so "-5"
    // and "+" both give null.
    if (firstChar < '0') {
        index++
        if (length == 1 || firstChar != '+') return null
    }

    val uRadix: UInt = radix.toUInt()
    // Limit that is safe for every radix up to 36; narrowed to this radix's exact limit once exceeded
    var stopValue: UInt = 119304647u

    for (i in index..<length) {
        val digit: Int = Digits.digitOf(this[i], radix)
        if (digit < 0) return null
        // On the first pass over the shared limit, the exact limit UInt.MAX_VALUE / radix is
        // computed. Being above that limit, or passing it again later, means the next multiply
        // would overflow.
        if (result > stopValue) {
            if (stopValue != 119304647u) {
                return null
            }

            stopValue = UInt.MAX_VALUE / uRadix
            if (result > stopValue) {
                return null
            }
        }

        // The multiply cannot wrap here, but the add can, which the check below catches. In radix
        // 10, 429496729 * 10 + 6 wraps to a value below 4294967290, so "4294967296" gives null.
        val previousResult: UInt = result * uRadix
        result = digit.toUInt() + previousResult
        if (result < previousResult) return null
    }

    return result
}

internal fun String.parseULong(): UnsignedLong = parseULongOrNull() ?: ParseErrors.numberFormatError(this)

internal fun String.parseULongOrNull(): UnsignedLong? = parseULongOrNullWithRadix(10)

internal fun String.parseULongOrNullWithRadix(radix: Int): UnsignedLong? {
    Digits.checkRadix(radix)

    val length: Int = this.length
    if (length == 0) return null

    var index: Int = 0
    val firstChar: Char = this[0]
    if (firstChar < '0') {
        index++
        if (length == 1 || firstChar != '+') return null
    }

    val uRadix: Long = radix.toLong()
    var result: Long = 0L
    // Limit that is safe for every radix up to 36; narrowed to this radix's exact limit once exceeded
    var stopValue: Long = 512409557603043100L

    for (i in index..<length) {
        val digit = Digits.digitOf(this[i], radix)
        if (digit < 0) return null

        if (java.lang.Long.compareUnsigned(result, stopValue) > 0) {
            if (stopValue != 512409557603043100L) {
                return null
            }
            // -1L has all 64 bits set, so unsigned division yields the largest value that can
            // still be multiplied by the radix.
            stopValue = java.lang.Long.divideUnsigned(-1L, uRadix)
            if (java.lang.Long.compareUnsigned(result, stopValue) > 0) {
                return null
            }
        }

        val previousResult = result * uRadix
        result = (digit.toLong() and 0xffffffffL) + previousResult

        if (java.lang.Long.compareUnsigned(result, previousResult) < 0) {
            return null
        }
    }

    return UnsignedLong(result)
}

internal fun String.parseUShort(): UShort = parseUShortOrNull() ?: ParseErrors.numberFormatError(this)

internal fun String.parseUShortOrNull(): UShort? = parseUShortOrNullWithRadix(10)

internal fun String.parseUShortOrNullWithRadix(radix: Int): UShort? {
  val uint: UInt? = parseUIntOrNullWithRadix(radix)
  if (uint != null) {
    // This works like the byte case with 65535 as the bound, so "65536" yields null.
    if (uint > 65535u) return null
    return uint.toUShort()
  }
  return null
}
