package app.core

/**
 * Represents a value [T] that can be obtained asynchronously via [awaitValue]
 */
public interface Resolvable<T: Any>: AsyncOperation {
    /**
     * Suspends until the value is available. T is bounded by Any, so the result is never null.
     */
    public suspend fun awaitValue(): T

    public fun resolved(): T
}
