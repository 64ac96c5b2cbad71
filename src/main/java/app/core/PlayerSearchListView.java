package app.core;

import java.util.List;

/**
 * The add-player picker as its search presenter (SearchPlayerListFragment) drives it: pages of
 * found players, the evolutions to filter by, and the first-page and next-page loaders.
 */
public interface PlayerSearchListView {

    String getYear();

    /**
     * The evolutions list of the filters tab.
     */
    void setPlayers(List<Countable> evolutions);

    void showLoading();

    void hideLoadingIndicator();

    void showLoadingMoreIndicator();

    void hideLoadingMoreIndicator();

    /**
     * One more page of found players.
     */
    void addPlayers(List<Countable> players);
}
