package app.core;

/**
 * The search tab: a search results pane and a watched players pane, one shown at a time.
 */
public interface SearchTabsView {

    void showSearch();

    boolean isSearchShowing();

    void showWatched();
}
