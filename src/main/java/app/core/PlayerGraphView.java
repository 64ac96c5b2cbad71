/*
 * View contract for showing price history entries, hiding a loader and reporting emptiness.
 */
package app.core;

import java.util.List;

public interface PlayerGraphView {
    void showItems(List<PriceHistoryEntry> players);

    void hideLoading();

    boolean isEmpty();
}
