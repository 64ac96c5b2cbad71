package app.core

import java.util.Collections

/**
 * Creates a new access-ordered [LinkedHashMap].
 */
internal fun <K, V> newLruMap(capacity: Int = 0, loadFactor: Float = 0.75f): MutableMap<K, V> {
    // With access order, reads move an entry to the end, so iteration runs from least to most
    // recently used.
    return LinkedHashMap<K, V>(capacity, loadFactor, /* accessOrder= */ true)
}

/**
 * Creates a read-only copy of this [List].
 *
 * Empty and single element lists get compact copies.
 */
internal fun <T> List<T>.copyToUnmodifiableList(): List<T> {
    return when (size) {
        0 -> emptyList()
        1 -> Collections.singletonList(first())
        else -> Collections.unmodifiableList(ArrayList(this))
    }
}

/**
 * Creates a read-only copy of this [Map].
 *
 * Empty and single element maps get compact copies.
 */
internal fun <K, V> Map<K, V>.copyToUnmodifiableMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        1 -> entries.first().let {
            Collections.singletonMap(it.key, it.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(this))
    }
}
