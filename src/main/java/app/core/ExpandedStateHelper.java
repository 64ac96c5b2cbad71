/*
 * Keeps an expanded flag and an expanded component id for a widget, and carries both through a
 * Bundle. saveState writes them under fixed keys and restoreState reads them back with defaults of
 * false and 0, so the key strings must stay the same in both methods. When restored as expanded,
 * the parent is told that the views depending on this one must update, but only if that parent is
 * a CoordinatorLayout.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandedStateHelper {
    @NonNull
    private final View view;
    private boolean expanded = false;
    private int expandedComponentId = 0;

    public ExpandedStateHelper(ExpandableWidget widget) {
        // The widget must itself be a View, or this cast throws ClassCastException.
        this.view = (View)widget;
    }

    private void refreshParentLayout() {
        ViewParent viewParent = this.view.getParent();
        if (viewParent instanceof CoordinatorLayout) {
            ((CoordinatorLayout)viewParent).dispatchDependentViewsChanged(this.view);
        }
    }

    public int getExpandedComponentId() {
        return this.expandedComponentId;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void restoreState(@NonNull Bundle bundle) {
        this.expanded = bundle.getBoolean("expanded", false);
        this.expandedComponentId = bundle.getInt("expandedComponentIdHint", 0);
        if (this.expanded) {
            this.refreshParentLayout();
        }
    }

    @NonNull
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", this.expanded);
        bundle.putInt("expandedComponentIdHint", this.expandedComponentId);
        return bundle;
    }

    public void setExpandedComponentId(int expandedComponentId) {
        this.expandedComponentId = expandedComponentId;
    }
}
