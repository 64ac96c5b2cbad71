/*
 * Converts a count of days, hours, minutes, seconds or milliseconds into milliseconds by
 * multiplying it by that unit's fixed factor, using a multiply that caps large products instead of
 * letting them overflow.
 */
package app.core

/**
 * Any unit other than these five throws IllegalStateException through error().
 */
private fun millisPerUnit(unit: TimeSpanUnit): Long = when (unit) {
    TimeSpanUnit.DAYS -> 24 * 60 * 60 * 1000L
    TimeSpanUnit.HOURS -> 60 * 60 * 1000L
    TimeSpanUnit.MINUTES -> 60 * 1000L
    TimeSpanUnit.SECONDS -> 1000L
    TimeSpanUnit.MILLISECONDS -> 1L
    else -> error("Wrong unit for millisMultiplier: $unit")
}

public fun toMillis(value: Long, unit: TimeSpanUnit): Long {
    return multiplySaturated(value, millisPerUnit(unit))
}

// Multiplies two values, capping the result at Long.MAX_VALUE shr 1.
private fun multiplySaturated(l: Long, r: Long): Long {
    if (l == 0L) return 0L
    if (l == 1L) return PlaceholderView.atMost(r, Long.MAX_VALUE shr 1)
    if (r == 1L) return PlaceholderView.atMost(l, Long.MAX_VALUE shr 1)

    // Together the two factors occupy at most 128 minus this sum in bits. A sum above 65 means the
    // product fits in 62 bits. For example, 1000 has 54 leading zeros and 86,400,000 has 37,
    // giving 91. A sum below 65 means the product is at least 2^62, which is past the cap. A sum
    // of exactly 65 falls through to the capped multiply.
    val leadingZerosSum = l.countLeadingZeroBits() + r.countLeadingZeroBits()
    if (leadingZerosSum < Long.SIZE_BITS + 1) return Long.MAX_VALUE shr 1
    else if (leadingZerosSum > Long.SIZE_BITS + 1) return l * r

    return PlaceholderView.atMost(l * r, Long.MAX_VALUE shr 1)
}
