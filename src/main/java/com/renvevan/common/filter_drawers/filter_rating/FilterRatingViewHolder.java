/*
 * Shows one rating range as a cell in the filter grid. bind draws the cell's label and its
 * selected or unselected background. A tap marks the range selected, redraws the cell, and reports
 * it as a RatingFilter with its position through the RatingClickDispatcher that was passed in as
 * the click listener.
 */
package com.renvevan.common.filter_drawers.filter_rating;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.RatingFilter;
import app.core.RatingRange;
import app.core.ViewUtils3;

public class FilterRatingViewHolder extends BaseViewHolder<RatingRange> {

    @Bind(R.id.text)
    TextView text;

    private RatingClickDispatcher dispatcher;

    public FilterRatingViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void updateBackground(RatingRange obj) {
        if (obj.isSelected()) {
            text.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_item_selected));
        } else {
            text.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_item_not_selected));
        }
    }

    @Override
    public void bind(RatingRange obj, int position, ItemClickListener callback) {
        // The callback has to be a RatingClickDispatcher, or this cast throws ClassCastException.
        dispatcher = (RatingClickDispatcher) callback;
        updateBackground(obj);
        // A range prints as "65-74", and a single value as "81".
        if (obj.getMin() != obj.getMax()) {
            text.setText(String.format(Locale.ENGLISH, "%d-%d", obj.getMin(), obj.getMax()));
        } else {
            text.setText(String.valueOf(obj.getMin()));
        }
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This changes the shared item itself; the dialog's listener relies on that to
                // leave this position selected.
                obj.setSelected(true);
                updateBackground(obj);
                if (dispatcher != null) {
                    dispatcher.notifyRatingClicked(new RatingFilter(ViewUtils3.formatRating(obj.getMin()), ViewUtils3.formatRating(obj.getMax())), position);
                }
            }
        });
    }
}
