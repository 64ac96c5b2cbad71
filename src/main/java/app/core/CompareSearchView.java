package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

/**
 * The compare screen's player search as its presenter sees it.
 */
public interface CompareSearchView {

    void setQuery(String query);

    void onLoadStart();

    void showLoading();

    boolean isLoading();

    void onPlayersLoaded(List<SearchPlayer> players);

    void onSearchResults(List<SearchPlayer> entries);

    void onRecentResults(List<Countable> entries);

    void setSearchActive(boolean active);
}
