/*
 * Shows one rating header row with its rating number and a divider under it. Each bind recolours
 * the row by the item's selected flag. When a listener is supplied, it also routes row clicks to
 * that listener.
 */
package com.renvevan.mvp.sbc_rating;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PostEventListener;
import app.core.SbcRatingHeaderItem;

/**
 * ViewHolder for the SbcRatingHeader item.
 */
public class SbcRatingHeaderViewHolder extends BaseViewHolder<SbcRatingHeaderItem> {
    @Bind(R.id.text_rating)
    TextView textRating;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.divider)
    View divider;

    /**
     * Set on every bind from the listener that bind receives. onRowClicked uses it, so a click
     * handler must not run before bind has set it.
     */
    private PostEventListener callback;

    public SbcRatingHeaderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    private void onRowClicked(SbcRatingHeaderItem item, View view) {
        callback.onItemClick(item);
    }

    @Override
    public void bind(SbcRatingHeaderItem item, int position, ItemClickListener listener) {
        // The listener passed in must be a PostEventListener, otherwise this cast throws
        // ClassCastException.
        callback = (PostEventListener) listener;
        // Selected rows get the primary text colour and a green divider. Unselected rows get the
        // secondary colour for both the text and the divider.
        if (item.isSelected()) {
            textRating.setTextColor(FbApplication.getInstance().getResColor(R.color.text_primary_dark_new));
            divider.setBackgroundColor(FbApplication.getInstance().getResColor(R.color.green_primary));
        } else {
            textRating.setTextColor(FbApplication.getInstance().getResColor(R.color.text_secondary_dark));
            divider.setBackgroundColor(FbApplication.getInstance().getResColor(R.color.text_secondary_dark));
        }

        textRating.setText(String.valueOf(item.getRating()));

        // The click handler is installed only when a listener was supplied. It captures this
        // bind's item, so a click reports the item that is currently shown.
        if (callback != null) {
            layoutMain.setOnClickListener(view -> {
                onRowClicked(item, view);
            });
        }
    }
}
