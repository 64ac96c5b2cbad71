package core;

import com.renvevan.model.items.RecentFilter;

import java.util.List;

import app.core.FavoriteItem;

/**
 * The previous filters dialog: the saved filter sets and the recent searches.
 */
public interface PreviousFiltersView {

    void showRecentFilters(List<RecentFilter> filters);

    void showFavoriteFilters(List<FavoriteItem> filters);

    void removeFavoriteAt(int position);

    void refreshLists();

    void closeDialog();
}
