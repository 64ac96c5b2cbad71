/*
 * View contract for paged player search results: replace or append players, show empty, error,
 * loading and refresh states, and report page count and selected index.
 */
package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

public interface SearchResultsView {

    void showPlayers(List<SearchPlayer> players);

    void showEmpty();

    void appendPlayers(List<SearchPlayer> players);

    void hideLoading();

    int getPageCount();

    void showProgress();

    void hideProgress();

    void showError();

    int getSelectedIndex();

    void setRefreshing(boolean isRefreshing);
}
