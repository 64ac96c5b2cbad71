/*
 * Wraps a millisecond count in a MillisDuration, returned as a LongState.
 */
package app.core

fun ofMillis(millis: Long): LongState {
    return MillisDuration(millis)
}
