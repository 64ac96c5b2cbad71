/*
 * Extension helpers that keep a Boolean in a BoolState as 1 or 0. Any nonzero stored value reads
 * back as true.
 */
package app.core

inline fun BoolState.asAtomicBoolean(): BoolState {
    return this
}

inline var BoolState.value: Boolean
    get() = asAtomicBoolean().get() != 0
    set(boolean) = asAtomicBoolean().set(if (boolean) 1 else 0)

inline fun BoolState.compareAndSet(newValue: Boolean) =
    asAtomicBoolean().compareAndSet(1, if (newValue) 1 else 0)

inline fun AtomicBoolean(value: Boolean) =
    BoolState(if (value) 1 else 0).asAtomicBoolean()
