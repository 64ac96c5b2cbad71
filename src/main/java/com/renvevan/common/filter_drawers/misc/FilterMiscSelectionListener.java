package com.renvevan.common.filter_drawers.misc;

import app.core.BodyTypeFilter;
import app.core.ItemClickListener;
import app.core.RatingFilter;

/**
 * Adapts the item-click interface for the body-type list: rating clicks do nothing, and
 * notifySelected forwards a chosen body type and its list position to the callback given at
 * construction, if that callback is not null.
 */
public class FilterMiscSelectionListener implements ItemClickListener<RatingFilter> {
    private FilterMiscDialog.BodyTypeClickListener callback;

    public FilterMiscSelectionListener(FilterMiscDialog.BodyTypeClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(RatingFilter item) {
    }

    public void notifySelected(BodyTypeFilter bodyType, int position) {
        if(callback != null) {
            callback.onBodyTypeSelected(bodyType, position);
        }
    }
}
