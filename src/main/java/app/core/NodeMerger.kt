package app.core

/*
 * Returns a copy of the node's stats with the stats of non-mergeable
 * descendants merged in; otherwise returns the node's own stats.
 */
internal fun mergeSubtree(node: Node): StatsData? {
    var merged = node.stats
    // Only a mergeable, incomplete root collects anything; the copy keeps node.stats unchanged.
    if (merged != null && merged.isMergeable() && !merged.isComplete()) { // mergeable and not yet complete
        merged = merged.copy()
        val stack = ArrayList<Node>(node.children.size)
        stack.addAll(node.children)
        while (stack.isNotEmpty()) {
            val fringe = stack.removeAt(stack.size - 1)
            val stats = fringe.stats
            // Mergeable or stat-less descendants are skipped together with their subtrees;
            // complete ones contribute but stop descent.
            if (stats != null && !stats.isMergeable()) {
                merged.mergeFrom(stats)
                if (!stats.isComplete()) { // not complete, push children onto stack
                    stack.addAll(fringe.children)
                }
            }
        }
    }
    return merged
}
