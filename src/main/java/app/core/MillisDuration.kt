/*
 * Wraps a Compose mutable long state as a LongState, so reads and writes of longValue go through
 * observable state.
 */
package app.core

import androidx.compose.runtime.mutableLongStateOf

/**
 * A duration in milliseconds held as observable state.
 */
class MillisDuration(millis: Long) : LongState {
    private val state = mutableLongStateOf(millis)

    override var longValue: Long
        get() = state.longValue
        set(value) {
            state.longValue = value
        }

    override fun component1(): Long = value

    /**
     * The returned setter writes value, so destructuring yields a reader and a writer.
     */
    override fun component2(): (Long) -> Unit = { value = it }
}
