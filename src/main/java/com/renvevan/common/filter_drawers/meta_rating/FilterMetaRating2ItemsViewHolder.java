/*
 * Renders one list row of up to two selectable role chips, taken from the min and max slots of a
 * MetaRatingFilterItem. Binding fills each side's text, shows or hides it, and installs a click
 * handler. The handler flips the role's selected flag, repaints both backgrounds from the data,
 * then reports the role to the callback passed at bind time. Selection is stored on the PlayerRole
 * objects themselves, so the dialog that owns the same objects sees every toggle directly.
 */
package com.renvevan.common.filter_drawers.meta_rating;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.MetaRatingFilterItem;
import app.core.PlayerRole;

public class FilterMetaRating2ItemsViewHolder extends BaseViewHolder<MetaRatingFilterItem> {

    @Bind(R.id.text_left) TextView textLeft;
    @Bind(R.id.text_right) TextView textRight;
    @Bind(R.id.layout_left) ViewGroup layoutLeft;
    @Bind(R.id.layout_right) ViewGroup layoutRight;

    private FilterMetaRatingItemCallback listener;

    public FilterMetaRating2ItemsViewHolder(View itemView) {
        super(itemView);
        // Fills the four @Bind fields through the generated binder, before any bind() call touches
        // them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(MetaRatingFilterItem data, int position, ItemClickListener listener) {
        PlayerRole left = data.getMinRating();
        PlayerRole right = data.getMaxRating();
        // The cast assumes the adapter hands over a FilterMetaRatingItemCallback; any other
        // listener type throws ClassCastException here.
        this.listener = (FilterMetaRatingItemCallback) listener;

        // Backgrounds are painted before the null checks, so an absent side still gets the
        // not-selected background.
        updateBackgrounds(data);

        if (left != null) {
            // Every "+" is removed from the displayed name, e.g. a role named "AB++" shows as
            // "AB".
            textLeft.setText(left.getName().replace("+", ""));
            layoutLeft.setVisibility(View.VISIBLE);
            layoutLeft.setOnClickListener(view -> toggleLeft(left, data, view));
        } else {
            // INVISIBLE keeps the empty slot's space, so the row layout does not shift. Clearing
            // the listener stops a recycled holder from toggling the role of a previously bound
            // row.
            layoutLeft.setVisibility(View.INVISIBLE);
            layoutLeft.setOnClickListener(null);
        }

        if (right != null) {
            textRight.setText(right.getName().replace("+", ""));
            layoutRight.setVisibility(View.VISIBLE);
            layoutRight.setOnClickListener(view -> toggleRight(right, data, view));
        } else {
            layoutRight.setVisibility(View.INVISIBLE);
            layoutRight.setOnClickListener(null);
        }
    }

    private void toggleLeft(PlayerRole item, MetaRatingFilterItem data, View view) {
        // The flag is flipped before the listener runs, so the dialog's visibility check already
        // sees the new state.
        item.setSelected(!item.isSelected());
        updateBackgrounds(data);
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    private void toggleRight(PlayerRole item, MetaRatingFilterItem data, View view) {
        item.setSelected(!item.isSelected());
        updateBackgrounds(data);
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    /**
     * Selection is read from the data rather than the clicked view, so both chips are repainted
     * after each toggle.
     */
    private void updateBackgrounds(MetaRatingFilterItem data) {
        boolean left = data.getMinRating() != null && data.getMinRating().isSelected();
        if (left) {
            layoutLeft.setBackground(
                    FbApplication.getDataController().getDrawableById(R.drawable.bg_filter_item_selected));
        } else {
            layoutLeft.setBackground(
                    FbApplication.getDataController().getDrawableById(R.drawable.bg_filter_item_not_selected));
        }
        boolean right = data.getMaxRating() != null && data.getMaxRating().isSelected();
        if (right) {
            layoutRight.setBackground(
                    FbApplication.getDataController().getDrawableById(R.drawable.bg_filter_item_selected));
        } else {
            layoutRight.setBackground(
                    FbApplication.getDataController().getDrawableById(R.drawable.bg_filter_item_not_selected));
        }
    }
}
