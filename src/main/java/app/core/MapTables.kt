/*
 * Provides two extension helpers. One compares an IntValueTable against a Map by scanning the
 * table's metadata groups of eight slots. The other walks a node's child chain to find the first
 * node whose kinds match the given flags.
 */
package app.core

object MapTables {
    @JvmStatic
    fun NodeDelegate.findAncestorWithAny(
        flags: Int,
        stopFlags: Int,
    ): DragStateHolder.Entry? = findNodeWithFlags(this, flags, stopFlags)

    @JvmStatic
    fun IntValueTable<AlignmentKey>?.contentsEqualTo(map: Map<AlignmentKey, Int>): Boolean = contentsMatch(this, map)

    private fun contentsMatch(
        table: IntValueTable<AlignmentKey>?,
        map: Map<AlignmentKey, Int>,
    ): Boolean {
        // A null table never matches, not even an empty map. A size mismatch fails early, before
        // any scan.
        if (table == null) return false
        if (table.entryCount() != map.size) return false
        val keys = table.keys
        val values = table.values
        val meta = table.metadata
        // With fewer than two metadata words, the loop is skipped and the result is true.
        val lastFull = meta.size - 2
        if (lastFull >= 0) {
            var index = 0
            // Scans the metadata groups of eight slots; a byte below 0x80 marks a full slot.
            while (true) {
                var bits = meta[index]
                // A group is skipped only when each of its eight bytes has the high bit set and
                // the low bit clear.
                if (((bits.inv() shl 7) and bits) and -9187201950435737472L != -9187201950435737472L) {
                    // This gives 8 slots before the last group and 7 on it. For example, index 3
                    // with lastFull 3 gives 8 - 1 = 7.
                    val occupied = 8 - ((index - lastFull).inv() ushr 31)
                    var bitIndex = 0
                    while (bitIndex < occupied) {
                        if (bits.toInt() and 0xFF < 128) {
                            // Each group holds eight slots, so group 2, byte 5 maps to slot 21.
                            val slot = (index shl 3) + bitIndex
                            val key = keys[slot] as AlignmentKey
                            val expected = values[slot]
                            val actual = map[key]
                            // A key missing from the map, or a different value, fails the whole
                            // comparison.
                            if (actual == null || actual != expected) return false
                        }
                        bits = bits shr 8
                        bitIndex++
                    }
                    // Only the last group scans fewer than 8 slots, so finishing it ends the scan.
                    if (occupied != 8) return true
                }
                if (index == lastFull) return true
                index++
            }
        }
        return true
    }

    private fun findNodeWithFlags(
        stop: NodeDelegate,
        flags: Int,
        stopFlags: Int,
    ): DragStateHolder.Entry? {
        // The search starts at the root entry's child, not the root itself. If aggregateKinds
        // shares no bit with flags, it returns null at once.
        var node = stop.rootEntry().child() ?: return null
        if (node.aggregateKinds() and flags != 0) {
            while (true) {
                val nodeKind = node.kinds()
                // A stop bit is checked before a match. With flags 2 and stopFlags 1, kinds 3 ends
                // the search with null, while kinds 2 returns the node.
                if ((nodeKind and stopFlags) != 0) break
                if ((nodeKind and flags) != 0) {
                    return node
                }
                node = node.child() ?: return null
            }
        }
        return null
    }
}
