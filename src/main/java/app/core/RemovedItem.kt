package app.core

/** Marker wrapper for a removed item. */
private class RemovedItem(@JvmField val item: LinkedNode) {
    /**
     * Holds the node itself rather than a copy, and prints as Removed[node].
     */
    override fun toString(): String = "Removed[$item]"
}
