package app.core

/** Rounds half up, as the app's number formats show values. */
object NumberRounding {
    fun roundToLong(value: Double): Long = Math.round(value)
}
