/*
 * Interface for a list view of HomeRowModel cards, covering loading and progress, messages with an
 * optional retry button, appending or replacing cards, and filters.
 */
package app.core;

import java.util.List;

public interface PlayerListView6 {
    void showMessage(boolean tryAgainButton, String message);

    void setLoading(boolean refreshing, boolean clearList);

    void clear();

    void addCards(List<HomeRowModel> items);

    void setCards(List<HomeRowModel> items);

    void hideProgress();

    boolean isEmpty();

    boolean hasMore();

    void setFilters(List<? extends Countable> filters);
}
