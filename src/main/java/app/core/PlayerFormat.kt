/*
 * Formats player data for display: the preferred foot as a one-letter side, and numbers with
 * exactly one decimal place.
 */
package app.core

import kotlin.math.abs

fun footToSide(foot: String): String {
    return if (foot == "Right") {
        "R"
    } else if (foot == "Left") {
        "L"
    } else {
        ""
    }
}

fun formatOneDecimal(d: Double): String {
    val roundBase10 = NumberRounding.roundToLong(d * 10)
    // The sign is taken separately and the digits come from the absolute value, so -2.27 becomes
    // -23 and then "-2.3".
    val sign = if (roundBase10 < 0L) "-" else ""
    val intPart = abs(roundBase10) / 10L
    val decimalPart = abs(roundBase10) % 10L
    return "$sign$intPart.$decimalPart"
}
