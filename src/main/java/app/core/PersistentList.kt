/*
 * Each modifying operation returns a PersistentList result. Builder offers MutableList-style
 * editing, and its build produces a PersistentList.
 */
package app.core

interface PersistentList<E> : ImmutableListBase<E> {

    fun removeAll(elements: Collection<E>): PersistentList<E>

    fun filter(predicate: (E) -> Boolean): PersistentList<E>

    fun builder(): Builder<E>

    interface Builder<E> : MutableList<E> {
        fun build(): PersistentList<E>
    }

    fun set(index: Int, element: E): PersistentList<E>

    fun add(element: E): PersistentList<E>

    fun addAll(elements: Collection<E>): PersistentList<E>

    fun add(index: Int, element: E): PersistentList<E>

    fun remove(element: E): PersistentList<E>

    fun removeAt(index: Int): PersistentList<E>
}
