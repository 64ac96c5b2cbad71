package app.core

/**
 * How long until a time: a count of its largest whole unit, or that the time has passed.
 */
sealed class CountdownState {
    data class Remaining(val value: Int, val unit: CountdownUnit) : CountdownState()

    data object Expired : CountdownState()

    companion object {
        /** 90 seconds left is 1 MINUTES; 30 hours is 1 DAYS. */
        fun of(left: TimeDelta): CountdownState {
            val seconds = left.inWholeSeconds
            return when {
                seconds <= 0 -> Expired
                seconds < 60 -> Remaining(seconds.toInt(), CountdownUnit.SECONDS)
                seconds < 3_600 -> Remaining((seconds / 60).toInt(), CountdownUnit.MINUTES)
                seconds < 86_400 -> Remaining((seconds / 3_600).toInt(), CountdownUnit.HOURS)
                else -> Remaining((seconds / 86_400).toInt(), CountdownUnit.DAYS)
            }
        }
    }
}

enum class CountdownUnit { SECONDS, MINUTES, HOURS, DAYS }
