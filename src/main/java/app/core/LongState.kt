/*
 * value is the boxed view of longValue, so reading or writing either one gives the same number.
 */
package app.core

import androidx.compose.runtime.LongState as LongValueState
import androidx.compose.runtime.MutableState as MutableValueState

interface LongState : LongValueState, MutableValueState<Long> {
    // Boxed value, backed by longValue
    override var value: Long
        get() = longValue
        set(value) {
            longValue = value
        }

    override var longValue: Long
}
