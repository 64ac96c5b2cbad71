/*
 * Converts durations between TimeScale units through java.util.concurrent.TimeUnit; the Long
 * versions saturate at the Long limits.
 */
package app.core

public fun Double.convertDouble(sourceUnit: TimeScale, targetUnit: TimeScale): Double {
    val rate = targetUnit.timeUnit.convert(1, sourceUnit.timeUnit)
    // A coarser target truncates rate to 0, e.g. milliseconds to seconds, so the value is divided
    // by 1000 instead.
    return when {
        rate > 0 -> this * rate
        else -> this / sourceUnit.timeUnit.convert(1, targetUnit.timeUnit)
    }
}

public fun Long.convertLongSaturated(sourceUnit: TimeScale, targetUnit: TimeScale): Long =
    targetUnit.timeUnit.convert(this, sourceUnit.timeUnit)

public fun Long.convertLong(sourceUnit: TimeScale, targetUnit: TimeScale): Long =
    targetUnit.timeUnit.convert(this, sourceUnit.timeUnit)
