/*
 * Builds an ElementNode from the held ElementState, and on update pushes that same state into an
 * existing node.
 */
package app.core

private class ComposableNodeElement(
  private val state: ElementState,
  private val onUpdate: ElementScope.() -> Unit,
) : DragStateSource<ElementNode>() {
  override fun create(): ElementNode {
    return ElementNode(state)
  }

  override fun update(node: ElementNode) {
    node.setState(state)
  }

  /**
   * Equality and hash use only state, so elements with different onUpdate lambdas compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is ComposableNodeElement) return false
    return state == other.state
  }

  override fun hashCode(): Int {
    return state.hashCode()
  }
}
