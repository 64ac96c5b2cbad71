/*
 * Displays one card-type choice and toggles it on tap. bind shows the item's name and sets the
 * selection marker from its current flag. A tap on the main layout flips the flag on the item,
 * updates the marker, and then passes the item to the click listener when one was given.
 */
package com.renvevan.common.filter_drawers.my_club;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.CardTypeItem;
import app.core.ItemClickListener;

public class FilterMyClubCardTypeViewHolder extends BaseViewHolder<CardTypeItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.view_selection)
    View viewSelection;

    public FilterMyClubCardTypeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(CardTypeItem item, int position, ItemClickListener clickListener) {
        updateSelection(item);
        textName.setText(item.getName());
        layoutMain.setOnClickListener(v -> onItemClick(item, clickListener, v));
    }

    private void onItemClick(CardTypeItem item, ItemClickListener clickListener, View view) {
        item.setSelected(!item.isSelected());
        updateSelection(item);
        if (clickListener != null) {
            clickListener.onItemClick(item);
        }
    }

    private void updateSelection(CardTypeItem item) {
        // When unselected the marker is set to GONE, so it takes no layout space rather than just
        // being invisible.
        viewSelection.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }
}
