package app.core

import android.view.View

/** Returns the non-null [View] that corresponds to [node]. */
public fun viewOf(node: Scoped): View {
  // Checked first, since a detached node has no owner to resolve.
  if (!node.node.isAttached) {
    throwIllegalStateException("Cannot get View because the Modifier node is not currently attached.")
  }
  return ownerOf(layoutNodeOf(node)) as View
}
