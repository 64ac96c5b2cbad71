/*
 * A pair of functions that convert values to a Cacheable form and back.
 */
package app.core

interface TwoWayConverter<T, V : Cacheable> {
    val forward: (T) -> V
    val backward: (V) -> T
}
