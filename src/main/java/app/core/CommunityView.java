/*
 * Declares what a list screen of PlayerInformationData items must support: setting and reading
 * items, selection and scrolling, paging flags, filters and queries, loading, empty and error
 * states, and pause and resume.
 */
package app.core;

import java.util.List;

public interface CommunityView {
    void setItems(List<PlayerInformationData> items);
    List<PlayerInformationData> getItems();
    boolean canLoadMore();
    void dismiss();
    PlayerInformationData getSelectedItem();

    void setNavigator(LatestSalesData navigator);

    void setFilters(List<Filter> filters);

    void setQuery(User query);

    void showEmpty();

    void showError(String error);

    void setViewState(PlayerRatingsResponse viewState);

    void setTitle(String title);

    void showLoading();

    void hideLoading();

    void setListener(CommentData listener);

    void onDataChanged();

    void pause();

    void resume();

    void showSelection(String selectionTitle, int position, int totalElements, String moneyPrice);

    String getTitle();

    String getSubtitle();

    boolean isLoading();

    boolean hasMore();

    void selectItem(PlayerInformationData playerInformationData);

    void scrollToTop();

    void clearSelection();

    void scrollTo(int position);

    String getDescription();

    void reset();

    void refresh();

    void update();

    void setRefreshing(boolean refreshing);

    void applyQuery(User query);

    /**
     * Unlike setItems, this takes generic Countable rows, the same row type that
     * CommunityEvolutionsFragment builds.
     */
    void showRows(List<Countable> rows, boolean forceClose);

    void showContent();
}
