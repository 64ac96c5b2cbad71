/*
 * Iterates a single element. next and previous check bounds, move index by one, and return the
 * same element.
 */
package app.core

class SingletonIterator<E>(private val element: E, index: Int) : IndexedListIterator<E>(index, 1) {
    override fun next(): E {
        checkHasNext()
        index = index + 1
        return element
    }

    override fun previous(): E {
        checkHasPrevious()
        index = index - 1
        return element
    }
}
