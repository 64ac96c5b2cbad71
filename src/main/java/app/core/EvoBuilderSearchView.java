package app.core;

import java.util.List;

/**
 * The evolution builder's player search, as EvoBuilderSearchPresenter fills it: a first page of
 * results (showSubstitutes), further pages (showPlayers), or the recently viewed players
 * (showReserves).
 */
public interface EvoBuilderSearchView {

    String getTitle();

    void showLoading();

    void hideLoading();

    void hidePagination();

    /** The next page failed; its progress stays shown for another try. */
    void showError();

    void showPlayers(List<Countable> players);

    void showSubstitutes(List<Countable> players);

    void showReserves(List<Countable> players);
}
