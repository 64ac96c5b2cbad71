package app.core

internal val FontWeight.Companion.compareMinimum: FontWeight
    get() = Bold

/**
 * Bold or heavier sets bit 1; only Italic sets bit 2.
 */
internal fun compareFlags(weight: FontWeight, value: FontStyle): Int =
    flagsOf(weight >= FontWeight.compareMinimum, value == FontStyle.Italic)

// Bit 1 set for the minimum weight, bit 2 for the flagged style.
internal fun flagsOf(minimum: Boolean, flagged: Boolean) =
    when {
        // Both bits: 1 + 2 = 3.
        minimum && flagged -> 3
        minimum -> 1
        flagged -> 2
        else -> 0
    }
