/*
 * Draws one category row: its name with a formatted count, plus a marker shown only while the item
 * is selected. Tapping the row flips the item's selected flag, redraws the marker and forwards the
 * category to the listener, which lets the dialog refresh its apply bar.
 */
package com.renvevan.common.filter_drawers.common_list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.EvoCategoryFilterItem;
import app.core.EvoFilterCategory;
import app.core.ItemClickListener;
import app.core.ViewUtils3;

public class FilterEvoCategoriesViewHolder extends BaseViewHolder<EvoCategoryFilterItem> {

    @Bind(R.id.view_selection)
    View viewSelection;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    private CategorySelectionForwarder listener;

    public FilterEvoCategoriesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(EvoCategoryFilterItem item, int position, ItemClickListener listener) {
        // The cast requires a CategorySelectionForwarder; any other ItemClickListener throws
        // ClassCastException here.
        this.listener = (CategorySelectionForwarder) listener;
        updateSelectionView(item);

        EvoFilterCategory category = item.getCategory();
        if (category == null) {
            // With no category, the row shows no text and has no click handler.
            textName.setText("");
            layoutMain.setOnClickListener(null);
            return;
        }
        // Produces the text "name (count)". Locale.ENGLISH applies only to this pattern, and the
        // count's own text comes from ViewUtils3.formatNumber.
        String categoryName = String.format(Locale.ENGLISH, "%s (%s)", category.getName(), ViewUtils3.formatNumber(category.getCount()));
        textName.setText(categoryName);

        layoutMain.setOnClickListener(v -> onRowClicked(item, v));
    }

    private void onRowClicked(EvoCategoryFilterItem item, View v) {
        // The selection is stored on the item, so it survives rebinding and is what the dialog
        // reads on apply and reset.
        item.setSelected(!item.isSelected());
        updateSelectionView(item);
        if (this.listener != null) {
            listener.onItemClick(item.getCategory());
        }
    }

    private void updateSelectionView(EvoCategoryFilterItem item) {
        if (item.isSelected()) {
            viewSelection.setVisibility(View.VISIBLE);
        } else {
            viewSelection.setVisibility(View.GONE);
        }
    }
}
