package app.core

object NodeLookup {
    /** First child node of the match kind, or null once a node of the stop kind comes first. */
    @JvmStatic
    fun findFirstNode(owner: ModifierNode): Modifier.Node? {
        val matchBits = NodeKindMask.of(4)
        val stopBits = NodeKindMask.of(2)
        var type: Modifier.Node? = owner.node.child
        if (type == null) return null
        // The walk is skipped when no descendant has the match kind.
        if ((type.aggregateChildKindSet and matchBits) == 0) return null
        while (type != null) {
            // The stop kind is checked first, so a node carrying both kinds yields null.
            if ((type.kindSet and stopBits) != 0) return null
            if ((type.kindSet and matchBits) != 0) return type
            type = type.child
        }
        return null
    }
}
