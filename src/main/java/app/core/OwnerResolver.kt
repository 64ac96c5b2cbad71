/*
 * Resolves a ViewTreeOwner for the calling composition by trying three sources in a fixed order
 * and returning the first non-null one, or null when none matches.
 */
package app.core

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object OwnerResolver {
    // Explicitly provided owner, if any
    private val OwnerLocal = compositionLocalOf<ViewTreeOwner?> { null }

    @Composable
    fun resolveOwner(): ViewTreeOwner? {
        // 1) CompositionLocal
        OwnerLocal.current?.let { return it }

        // 2) View tree lookup
        ViewOwners.find(LocalView.current)?.let { return it }

        // 3) Context chain: only wrappers are checked
        LocalContext.current.let { c ->
            var ctx: Context? = c
            // Walks outward through baseContext, and a context that is not a ContextWrapper stops
            // the walk without being checked.
            while (ctx is ContextWrapper) {
                val owner = ctx as? ViewTreeOwner
                if (owner != null) return owner
                ctx = (ctx as ContextWrapper).baseContext
            }
        }

        // Reached only when all three lookups fail.
        return null
    }
}
