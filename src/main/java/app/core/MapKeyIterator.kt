/*
 * Iterates the keys of an EntryMap by taking the current entry from BaseMapIterator before
 * advancing.
 */
package app.core

private class MapKeyIterator<K, V>(map: EntryMap<K, V>, iterator: Iterator<Map.Entry<K, V>>) : BaseMapIterator<K, V?>(
    map,
    iterator
), MutableIterator<K?> {
    override fun next(): K? {
        val next: MutableMap.MutableEntry<K?, V?>? = nextEntry
        // Calling next with no current entry left throws instead of returning a null key.
        if (next == null) throw IllegalStateException()
        advance()
        return next.key
    }
}
