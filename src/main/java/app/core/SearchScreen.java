/*
 * The first page arrives through showResults and later pages through appendResults, after
 * resetPaging starts a new query.
 */
package app.core;

import java.util.List;

/**
 * The player search results list, as SearchPresenter drives it.
 */
public interface SearchScreen {

    void setPagingEnabled(boolean enabled);

    void showResults(List<? extends Countable> items);

    void setPageInfo(boolean loadMoreEnabled, int currentPage, int totalPages);

    void refreshList();

    void resetPaging();

    /**
     * A fixed number that tells one list from another; a presenter compares it to decide which
     * events it handles.
     */
    int getType();

    void appendResults(List items);

    void notifyAdapterChanged();

    void showEmptyResults();
}
