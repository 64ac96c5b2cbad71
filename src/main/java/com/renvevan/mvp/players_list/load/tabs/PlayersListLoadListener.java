/*
 * Adapts item clicks and load events into calls on a PlayersListLoadFragment.ItemActionListener. A
 * clicked FilterGroup goes to onSaveRequested, onLoadFailed passes its FavoriteFilter to
 * onFilterSelected, onProgress passes its position to onRemoveAt, and onLoadCompleted passes its
 * FilterGroup to onRecentRemoved. Each forward is skipped while the listener is null.
 */
package com.renvevan.mvp.players_list.load.tabs;

import app.core.FavoriteFilter;
import app.core.FilterGroup;
import app.core.ItemClickListener;

public class PlayersListLoadListener implements ItemClickListener<FilterGroup> {

    private PlayersListLoadFragment.ItemActionListener listener;

    public PlayersListLoadListener(PlayersListLoadFragment.ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(FilterGroup item) {
        if (listener != null) {
            listener.onSaveRequested(item);
        }
    }

    public void onLoadFailed(FavoriteFilter item) {
        if (listener != null) {
            listener.onFilterSelected(item);
        }
    }

    public void onProgress(int position) {
        if (listener != null) {
            listener.onRemoveAt(position);
        }
    }

    public void onLoadCompleted(FilterGroup item) {
        if (listener != null) {
            listener.onRecentRemoved(item);
        }
    }
}
