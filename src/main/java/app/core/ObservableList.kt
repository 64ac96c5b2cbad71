/*
 * Wraps a MutableVector so that each insert, clear and removeAt calls onChange after the change.
 * getRawList returns the vector itself.
 */
package app.core

internal class ObservableList<T>(
    private val list: MutableVector<T>,
    private val onChange: () -> Unit
) {
    fun insert(i: Int, o: T) {
        list.add(i, o)
        onChange()
    }

    fun clear() {
        list.clear()
        onChange()
    }

    fun removeAt(i: Int): T {
        return list.removeAt(i).also { onChange() }
    }

    fun getRawList(): MutableVector<T> {
        return list
    }
}
