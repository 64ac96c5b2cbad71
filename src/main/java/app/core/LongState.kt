package app.core

interface LongState : LongValueState, MutableValueState<Long> {
    // Boxed value, backed by longValue
    override var value: Long
        get() = longValue
        set(value) {
            // Boxed writes go straight to longValue, so both views always agree.
            longValue = value
        }

    override var longValue: Long
}
