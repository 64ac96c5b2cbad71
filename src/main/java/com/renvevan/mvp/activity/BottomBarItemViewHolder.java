/*
 * Shows one bottom-bar menu entry in a recycled list row. The constructor binds the views once.
 * Each bind call stores the item and rebinds the entry view only when it holds a different menu
 * item. It then refreshes selection, visibility, check state, click, touch and drag listeners, and
 * theme from the item, so a recycled row shows nothing of its previous entry. Toggling the check
 * box writes the choice back into the item.
 */
package com.renvevan.mvp.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.ui.BottomBarItemView;

import app.core.BaseViewHolder;
import app.core.GenericListItemBottomBarItem;
import app.core.ItemClickListener;

public class BottomBarItemViewHolder extends BaseViewHolder<GenericListItemBottomBarItem> {

    @Bind(R.id.view_bottom_bar)
    BottomBarItemView bottomBarItemView;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    private GenericListItemBottomBarItem item;

    public BottomBarItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Touch and drag listeners are always set from the current item, so a recycled view keeps none
     * from an earlier row.
     */
    private void clearTouchAndDragListeners() {
        bottomBarItemView.setOnTouchListener(item.getOnTouchListener());
        bottomBarItemView.setOnDragListener(item.getOnDragListener());
    }

    private void applyTheme(boolean darkTheme) {
        bottomBarItemView.setTheme(darkTheme);
    }

    @Override
    public void bind(GenericListItemBottomBarItem item, int gridSpan, ItemClickListener listener) {
        // Kept in a field because clearTouchAndDragListeners reads it, so it must be set before
        // that call.
        this.item = item;
        bottomBarItemView.updateLayoutForMode(item.getLeftMenuItem(), item.getViewType());
        if (!bottomBarItemView.isSameItem(item.getLeftMenuItem())) {
            bottomBarItemView.bind(item.getLeftMenuItem(), new BottomBarItemView.CheckedChangeListener() {
                @Override
                public void onCheckedChange(boolean checked) {
                    item.setVisibleInBottomBar(checked);
                }
            });
        }
        bottomBarItemView.setSelected(item.isActive());
        bottomBarItemView.setVisibility(View.VISIBLE);
        bottomBarItemView.setChecked(item.isVisibleInBottomBar());
        // Rows of view type 527 get no click listener; passing null removes one left from the
        // row's earlier use.
        if (item.getViewType() != 527) {
            bottomBarItemView.setListener(item.getOnClickListener());
        } else {
            bottomBarItemView.setListener(null);
        }
        clearTouchAndDragListeners();
        applyTheme(item.isDarkTheme());
    }

}
