/*
 * Forwards each chip click from the view holder to the dialog's toggle listener and does nothing
 * when no listener was supplied.
 */
package com.renvevan.common.filter_drawers.meta_rating;

import app.core.ItemClickListener;
import app.core.PlayerRole;

public class FilterMetaRatingItemCallback implements ItemClickListener<PlayerRole> {

    private FilterMetaRatingDialog.OnItemToggleListener listener;

    public FilterMetaRatingItemCallback(FilterMetaRatingDialog.OnItemToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(PlayerRole item) {
        if (listener != null) {
            listener.onItemToggled(item);
        }
    }
}
