package app.core

fun formatCompactInt(value: Int): String = formatCompactNumber(value.toLong())
/**
 * Compact number formatting: 1234 -> "1.23K", 1520000 -> "1.52M".
 * Shows up to two decimal places, trimming trailing zeros.
 */
fun formatCompactNumber(value: Long): String {
    val suffixes = listOf("", "K", "M", "B", "T")
    // Works in hundredths so the rounding check matches the printed precision.
    var scaledNumber = value * 100.0
    var suffixIndex = 0
    // Tests the rounded value so 999999 gives "1M", not "1000K": 99999.9 rounds to 100000 and is
    // divided once more.
    while (Math.rint(scaledNumber) >= 100000.0 && suffixIndex < suffixes.lastIndex) {
        scaledNumber /= 1000.0
        suffixIndex++
    }

    // 1234 becomes 123.4 and rounds to 123: whole 1, tenths 2, hundredths 3, giving "1.23K".
    val scaled = Math.rint(scaledNumber).toInt()
    val whole = scaled / 100
    val fractionUnits = scaled % 100
    val tenths = fractionUnits / 10
    val hundredths = scaled % 10
    val suffix = suffixes[suffixIndex]

    return if (hundredths != 0) {
        "$whole.$tenths$hundredths$suffix"
    } else if (tenths != 0) {
        "$whole.$tenths$suffix"
    } else {
        "$whole$suffix"
    }
}
