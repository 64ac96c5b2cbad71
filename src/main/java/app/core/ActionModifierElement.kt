/*
 * Wraps an action callback in a modifier element that creates ActionModifierNode and gives the
 * node the current callback on update.
 */
package app.core

private class ActionModifierElement(
    private val action: (Function1<Key, Unit>) -> Unit
) : ModifierElement<ActionModifierNode>() {
    override fun create(): ActionModifierNode = ActionModifierNode(action)

    override fun update(node: ActionModifierNode) {
        node.updateAction(action)
    }

    /**
     * Equality uses callback identity, so a fresh lambda counts as a change.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is ActionModifierElement && action === other.action

    override fun hashCode(): Int = action.hashCode()
}
