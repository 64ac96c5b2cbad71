package app.core

import android.view.View

object ViewTags {

    // Walks up the view hierarchy until a view carries an owner tag.
    @JvmStatic
    fun findTagInAncestors(view: View): ViewTreeOwner? {
        // Starts at the view itself, so its own tag wins over any ancestor's.
        var currentView: View? = view
        while (currentView != null) {
            val tagged = currentView.getTag(ViewTagIds.treeOwner) as? ViewTreeOwner
            if (tagged != null) return tagged
            // The walk ends when the parent is missing or is not a View, and then yields null.
            currentView = ViewParents.parentOf(currentView) as? View
        }
        return null
    }

    @JvmStatic
    fun setViewTag(view: View, tree: ViewTreeOwner?) {
        // Passing null clears the owner tag on this view.
        view.setTag(ViewTagIds.treeOwner, tree)
    }
}
