package app.core

/**
 * A point in time held as epoch millis together with its original ISO string.
 *  - [toString] returns the ISO string.
 *  - Equality and hash code use only [epochMillis].
 */
class Timestamp(val epochMillis: Long, private val iso: String) {
    fun untilNow(): TimeDelta = until(WallClock.nowMillis())

    /** The time, in milliseconds since the epoch. */
    val endTime: Long get() = epochMillis

    /** The time left until this one, read from the clock each time. */
    val countdown: CountdownState get() = CountdownState.of(untilNow())
    /**
     * Positive when this time is after millis, e.g. 5000 minus 2000 gives 3000 ms.
     */
    fun until(millis: Long): TimeDelta = TimeDeltas.ofMillis(epochMillis - millis)

    /**
     * iso is ignored, so two spellings of one instant are equal.
     */
    override fun equals(other: Any?) = other is Timestamp && epochMillis == other.epochMillis
    override fun hashCode() = epochMillis.hashCode()
    override fun toString() = iso
}
