package app.core

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** A span of time; negative when it ends before it starts. */
typealias TimeDelta = Duration

object TimeDeltas {
    fun ofMillis(millis: Long): TimeDelta = millis.milliseconds
}

/** The device's wall clock. */
object WallClock {
    fun nowMillis(): Long = System.currentTimeMillis()
}
