/*
 * Wraps an entry iterator over an EntryMap with one-entry lookahead, so hasNext only checks the
 * buffered entry and subclasses move forward with advance. remove deletes the entry that was
 * buffered before the latest advance. It first compares the map's modCount with a snapshot, then
 * refreshes that snapshot after its own removal.
 */
package app.core

import java.util.ConcurrentModificationException

internal abstract class BaseMapIterator<K, V>(
    val map: EntryMap<K, V>,
    private val iterator: Iterator<Map.Entry<K, V>>
) {
    private var previousEntry: Map.Entry<K, V>? = null
    private var nextEntry: Map.Entry<K, V>? = null

    // Snapshot of the map's modification count, used to detect concurrent changes.
    private var expectedModCount = map.modCount

    init {
        // Buffers the first entry at construction, so an empty map leaves nextEntry null.
        advance()
    }

    protected fun advance() {
        previousEntry = nextEntry
        nextEntry = if (iterator.hasNext()) iterator.next() else null
    }

    operator fun hasNext(): Boolean = nextEntry != null

    protected fun getPreviousEntry(): Map.Entry<K, V>? = previousEntry

    protected fun getNextEntry(): Map.Entry<K, V>? = nextEntry

    fun remove() {
        if (map.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
        val entry = previousEntry
        if (entry == null) {
            throw IllegalStateException()
        } else {
            map.remove(entry.key)
            previousEntry = null
            expectedModCount = map.modCount
        }
    }
}
