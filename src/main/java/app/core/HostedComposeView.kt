/*
 * A Compose host view that renders the composable it is given. When it is attached, it makes sure
 * the window root has a lifecycle owner and a saved-state owner taken from its context. Each owner
 * is set only when none is found already, so an existing owner is never replaced.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

internal class HostedComposeView(
  context: Context,
  private val content: @Composable () -> Unit,
) : AbstractComposeView(context) {

  @Composable override fun Content() = content.invoke()

  /** Sets the lifecycle and saved-state owners on the root view where they are missing. */
  override fun onAttachedToWindow() {
    val context = context.unwrap()
    val rootView = rootView
    // A null result from findTagInAncestors counts as no lifecycle owner yet, and only then is the
    // context installed.
    if (context is LifecycleOwner && ViewTags.findTagInAncestors(rootView) == null) {
      ViewTags.setViewTag(rootView, context)
    }
    if (context is SavedStateOwner && rootView.findViewTreeSavedStateRegistryOwner() == null) {
      rootView.setViewTreeSavedStateRegistryOwner(context)
    }
    // Runs after the owners are set, so they are already in place when the base class builds its
    // composition on attach.
    super.onAttachedToWindow()
  }
}
