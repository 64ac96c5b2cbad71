package com.renvevan.mvp.evolution_hub;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What the area-10 screen tests read off a screen: the rows of its largest shown list.
 */
public final class ShownLists {

    private ShownLists() {
    }

    /** The most rows any shown list under root holds; 0 without a view or a list. */
    public static int rows(View root) {
        if (root == null || !root.isShown()) {
            return 0;
        }
        int rows = 0;
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            rows = ((RecyclerView) root).getAdapter().getItemCount();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                rows = Math.max(rows, rows(((ViewGroup) root).getChildAt(i)));
            }
        }
        return rows;
    }
}
