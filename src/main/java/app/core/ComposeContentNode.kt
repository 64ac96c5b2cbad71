/*
 * Holds a mapping from a ViewStateHolder to a NodeValue and publishes its result through update
 * when the node attaches or when the mapping changes while a holder is stored. onAttach obtains
 * and attaches the holder before the first mapping, and onDetach detaches it using a newly read
 * context.
 */
package app.core

internal class ComposeContentNode(
  content: Function1<ViewStateHolder, NodeValue>,
) : ValueNode(composeImmediateDispatcher()), LocalValueConsumer {
  private var content: Function1<ViewStateHolder, NodeValue> = content

  private var composition: ViewStateHolder? = null

  // Re-applies the new mapping right away when the node is already attached.
  fun setContent(content: Function1<ViewStateHolder, NodeValue>) {
    // Reference identity check, so passing the same function instance again triggers no
    // re-mapping.
    if (this.content !== content) {
      this.content = content
      val composition = this.composition
      if (composition != null) {
        update(content.invoke(composition))
      }
    }
  }

  override fun onAttach() {
    val compositionContext = compositionLocalAwareContext()
    val composition = ViewStateHolder.Companion.obtain(compositionContext)
    composition.attach(compositionContext)
    update(content.invoke(composition))
    this.composition = composition
    super.onAttach()
  }

  override fun onDetach() {
    val compositionContext = compositionLocalAwareContext()
    composition?.detach(compositionContext)
    super.onDetach()
  }
}
