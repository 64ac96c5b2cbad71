/*
 * Sealed base for suspending steps that turn a T input into an R result.
 */
package app.core

sealed class SuspendProcessor<T, R> {
    abstract suspend fun process(input: T): R
}
