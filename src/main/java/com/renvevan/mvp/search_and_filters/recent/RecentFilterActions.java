package com.renvevan.mvp.search_and_filters.recent;

import com.renvevan.mvp.search_and_filters.filter.models.RecentFilterSet;

import app.core.ItemClickListener;

/**
 * Listener of the recent search rows: a recent search picked.
 */
public abstract class RecentFilterActions implements ItemClickListener<Object> {

    public abstract void onRecentSelected(RecentFilterSet filterSet);
}
