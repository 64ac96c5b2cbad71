package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;
import x.PlayerFilter;

/**
 * Contract for a player search screen. It has setters for the query, loading, visibility, title,
 * subtitle and player details, and checks for paging, results, refresh and filter state. It also
 * has actions to show results, select or show a player, apply or clear a ChemStyle filter, reset
 * and dismiss.
 */
public interface SearchPlayerView {
    void setQuery(String query);

    boolean isSearchEnabled();

    void setLoading(boolean loading);

    void setVisible(boolean visible);

    boolean canLoadMore();

    void setTitle(String title);

    void setSubtitle(String subtitle);

    /**
     * Six strings in a fixed order, so swapping two arguments still compiles.
     */
    void setPlayerDetails(String position, String rating, String league, String nation, String club, String name);

    void showResults(CardCreatorEntry result);

    void refresh();

    void selectPlayer(SearchPlayer result);

    boolean isNoResults();

    boolean hasResults();

    void dismiss();

    boolean isRefreshing();

    void reset();

    boolean hasNextPage();

    CardCreatorCallback getPlayerFilter();

    SearchPlayer getSelectedPlayer();

    ChemStyle getCurrentFilter();

    void applyFilter(ChemStyle chemStyle);

    /**
     * The eight flags are all positional booleans, so callers must keep this exact order.
     */
    void setFilterOptions(boolean showGold, boolean showSilver, boolean showBronze, boolean showInForm, boolean showLegend, boolean showSpecial, boolean showReg, boolean showUntradable);

    void showPlayerDetails(SearchPlayer player);

    void clearFilters();

    boolean isFilterActive();

    boolean isFilterVisible();

    String getSearchText();
}
