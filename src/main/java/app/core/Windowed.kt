/*
 * Sequence that can also be viewed in windows of a given size.
 */
package app.core

internal interface Windowed<out T> : Sequence<T> {
    fun window(size: Int): Sequence<T>
}
