package com.renvevan.mvp.search_and_filters.favorites;

import com.renvevan.mvp.search_and_filters.filter.models.SavedFilterSet;

import app.core.ItemClickListener;

/**
 * Listener of the saved filter set rows: a set picked, or the set at a position deleted.
 */
public interface FavoritesActions extends ItemClickListener<Object> {

    void onFavoriteSelected(SavedFilterSet filterSet);

    void onDeleteFavorite(int index);
}
