package app.core

/**
 * Finds the nearest ancestor that conforms to the [AncestorNode] interface and lets it visit this node's
 * coordinates if it exists.
 *
 * @param keyProvider Optional lambda providing the key. When it is `null` or yields `null`, the key is built
 * from the size of the coordinates while they are attached.
 */
suspend fun Scoped.findNearestAncestor(
    keyProvider: (() -> Key?)? = null,
) {
    // A detached node has no ancestors to search, so return without error.
    if (!node.isAttached) return
    val mask = kindMask(524288)
    if (!node.isAttached) {
        throwIllegalState("visitAncestors called on an unattached node")
    }
    // Start at the parent so this node itself is never a match.
    var current: Chain.Node? = node.parent
    var treeNode: TreeNode? = requireTreeNode()
    var ancestorNode: AncestorNode? = null
    search@ while (treeNode != null) {
        // The aggregate mask lets a tree node whose whole chain lacks the kind be skipped.
        if ((treeNode.nodes.head.aggregateChildKindSet and mask) != 0) {
            while (current != null) {
                if ((current.kindSet and mask) != 0) {
                    var candidate: Chain.Node? = current
                    var stack: NodeVector<Chain.Node>? = null
                    while (candidate != null) {
                        if (candidate is AncestorNode) {
                            ancestorNode = candidate
                            // The first match is the nearest ancestor, so leave every loop at
                            // once.
                            break@search
                        }
                        if ((candidate.kindSet and mask) != 0 && candidate is DelegatingNode) {
                            var delegate: Chain.Node? = candidate.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and mask) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            // The stack is only allocated once a node has two or
                                            // more matching delegates.
                                            stack = NodeVector(arrayOfNulls<Chain.Node>(16), 0)
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // A single matching delegate is visited directly; several are queued on the stack.
                            if (count == 1) continue
                        }
                        candidate = popOrNull(stack)
                    }
                }
                current = current.parent
            }
        }
        treeNode = treeNode.parent
        // Each parent's chain is scanned from its tail, so closer nodes are tried first.
        current = treeNode?.nodes?.tail
    }
    val found = ancestorNode ?: return
    val coordinates = requireCoordinates()
    found.visit(coordinates) {
        // If both the provider and the attached-size fallback give nothing, the key is null.
        keyProvider?.invoke()
            ?: coordinates.takeIf { it.isAttached }?.size?.toFloatSize()?.toKey()
    }
}
