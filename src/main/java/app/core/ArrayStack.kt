/*
 * Stack helpers over ArrayList, with the last element as the top.
 */
package app.core

fun <T> ArrayList<T>.peekLast(): T = get(size - 1)

fun <T> ArrayList<T>.pushLast(element: T): Boolean =
    add(element)

fun <T> ArrayList<T>.popLast(): T = removeAt(size - 1)
