package app.core

// Shared node without entries
private val EMPTY = HashNode(0, LongArray(0), emptyArray())

/**
 * Every call returns the same instance, and its zero-length arrays give it no entries.
 */
fun getEmpty(): HashNode {
    return EMPTY
}
