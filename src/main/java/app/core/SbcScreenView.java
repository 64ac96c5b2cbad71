/*
 * Display contract for the SBC screen: it shows players, names, challenges, titles, results and
 * messages, shows or hides progress and refreshing, sets or reads the current page, and selects a
 * tab.
 */
package app.core;

import java.util.List;

public interface SbcScreenView {

    void showPlayers(List<SbcSetWrapper> players);

    void showProgress();

    void showResult(SbcResult result);

    void showEmptyState();

    void showMessage(String action, String message);

    void showNames(List<String> names);

    void setRefreshing(boolean value);

    void showTitle(String title);

    void showChallenges(List<FilterParam> filterParams);

    void setPage(int page);

    int getCurrentPage();

    void showTab(int position);

    void hideProgress();

    void onRetry();
}
