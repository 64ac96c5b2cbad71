/*
 * Exposes the next cause in a chain of self-typed throwables, or null.
 */
package app.core

interface ChainedThrowable<T> where T : Throwable, T : ChainedThrowable<T> {
    fun nextCause(): T?
}
