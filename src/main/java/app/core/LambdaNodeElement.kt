/*
 * Wraps a drag callback as an element that creates a LambdaNode holding it, and updates an
 * existing node with the current callback.
 */
package app.core

private class LambdaNodeElement(
    private val block: (DragResult) -> Unit
) : DragStateSource<LambdaNode>() {

    override fun create(): LambdaNode {
        return LambdaNode(block)
    }

    /**
     * Reuses the node and only swaps its callback.
     */
    override fun update(node: LambdaNode) {
        node.block = block
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LambdaNodeElement) return false
        // Lambdas are compared by identity
        return block === other.block
    }

    /**
     * Identity-equal blocks give the same hash, so this agrees with equals.
     */
    override fun hashCode(): Int = block.hashCode()
}
