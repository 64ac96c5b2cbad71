/*
 * Forwards preset taps from view holders to the dialog's listener, together with the tapped
 * position. onItemClick does nothing, so taps reach the dialog only through notifyRatingClicked.
 */
package com.renvevan.common.filter_drawers.filter_rating;

import app.core.ItemClickListener;
import app.core.RatingFilter;

public class RatingClickDispatcher implements ItemClickListener<RatingFilter> {

    private FilterRatingDialog.RatingSelectListener callback;

    public RatingClickDispatcher(FilterRatingDialog.RatingSelectListener callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(RatingFilter item) {

    }

    public void notifyRatingClicked(RatingFilter rating, int position) {
        // With a null listener, taps are dropped.
        if (callback != null) {
            callback.onRatingSelected(rating, position);
        }
    }
}
