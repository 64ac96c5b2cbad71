/*
 * Declares the players list screen's callbacks, plus default methods that map the presenter's call
 * names onto them. An implementer supplies only the abstract methods.
 */
package core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

import app.core.FilterParam;
import app.core.SortFilterItem;

/**
 * The players list screen as its presenter (PlayersListPresenter) drives it. The presenter calls
 * the names below the line; each hands over to the screen's own name for the same step.
 */
public interface PlayersListView {

    void refreshCurrentPage();

    void onFiltersChanged(List<FilterParam> filters);

    void onSortChanged(SortFilterItem filterSort, String sort);

    void showProgress();

    void showProgressDelayed();

    void setPageLabel(String pageLabel, boolean premium);

    void onPlayersLoaded(List<SearchPlayer> players);

    void onPlayersUpdated(List<SearchPlayer> players);

    void onYearSelected(String year);

    void onYearChanged(String year);

    String getAnalyticsName();

    /**
     * Each default below only forwards to one abstract method, so the screen's behaviour lives
     * entirely in those methods.
     */
    default void showFilters(List<FilterParam> filters) {
        onFiltersChanged(filters);
    }

    default void setPlayers(List<SearchPlayer> players) {
        onPlayersLoaded(players);
    }

    default void addPlayers(List<SearchPlayer> players) {
        onPlayersUpdated(players);
    }

    /**
     * showLoadMore forwards to showProgress, and hideLoading forwards to showProgressDelayed.
     */
    default void showLoadMore() {
        showProgress();
    }

    default void hideLoading() {
        showProgressDelayed();
    }

    default void showVersion(String version) {
        onYearSelected(version);
    }

    default void onVersionChanged(String version) {
        onYearChanged(version);
    }

    default void refresh() {
        refreshCurrentPage();
    }

    /**
     * The sort text becomes the page label, and the descending flag is passed as setPageLabel's
     * premium argument.
     */
    default void updateSort(String sort, boolean descending) {
        setPageLabel(sort, descending);
    }
}
