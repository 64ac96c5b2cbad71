/*
 * Single-method interface, so a lambda can accept one value of T.
 */
package app.core

fun interface ValueConsumer<T> {
    fun accept(value: T)
}
