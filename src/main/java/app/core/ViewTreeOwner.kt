package app.core

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * The owner a view tree's composition follows; its tag is the one androidx reads, so an owner set
 * through ViewTags is found by Compose too.
 */
typealias ViewTreeOwner = LifecycleOwner

object ViewTagIds {
    val treeOwner: Int = androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner
}

object ViewParents {
    fun parentOf(view: View): Any? = view.parent
}

/**
 * Walks down wrapper contexts to the first one that owns a lifecycle, or to the innermost one.
 */
tailrec fun Context.unwrap(): Context {
    if (this is LifecycleOwner || this !is ContextWrapper) return this
    val base = baseContext ?: return this
    return base.unwrap()
}
