/*
 * Receives loaded filter items, built rows, and loading state with a total.
 */
package app.core;

import java.util.List;

public interface LoadCallback {
    void onItemsLoaded(List<FilterParam> items);

    void onRowsLoaded(List<Countable> rows);

    void onStateChanged(boolean isLoading, int total);
}
