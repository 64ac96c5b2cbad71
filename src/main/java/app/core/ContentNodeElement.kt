package app.core

/**
 * Element that creates a [Node] for [state] and hands [state] to the node on update.
 */
internal class ContentNodeElement(
    private val state: State
) : DragStateSource<Node>() {
    override fun create() = Node(state)

    override fun update(node: Node) {
        node.updateState(state)
    }

    /**
     * Equality and hash use only state, so elements with equal state are interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        return other is ContentNodeElement && other.state == state
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }
}
