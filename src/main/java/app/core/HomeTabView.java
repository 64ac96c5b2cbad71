package app.core;

import java.util.List;

/**
 * A tab of the home screen as its presenter sees it: the player tabs show player rows (as a list
 * or a grid), the home tab shows cards that load page by page. Each method does nothing unless
 * the tab shows that part.
 */
public interface HomeTabView {

    default void showItems(List<? extends Countable> items) {
    }

    default boolean isGridMode() {
        return false;
    }

    /**
     * Whether the top search bar stays available while the tab shows.
     */
    default boolean isSearchEnabled() {
        return true;
    }

    /**
     * A players tab listing evolution players rather than popular ones.
     */
    default boolean isEvolution() {
        return false;
    }

    /**
     * Whether the tab shows its info line above the players.
     */
    default boolean shouldShowInfo() {
        return false;
    }

    default HomeTabPresenter getTabPresenter() {
        return null;
    }

    default void onWatchedRemoved(int position) {
    }

    default void setCards(List<HomeRowModel> items) {
    }

    default void addCards(List<HomeRowModel> items) {
    }

    default boolean hasMore() {
        return false;
    }

    default boolean isEmpty() {
        return true;
    }

    default void hideProgress() {
    }

    default void setFilters(List<? extends Countable> filters) {
    }

    default void showMessage(boolean show, String message) {
    }

    default void setLoading(boolean show, boolean breakLoop) {
    }

    default void clear() {
    }
}
