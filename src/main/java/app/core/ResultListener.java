/*
 * Callback contract for delivering loaded objective items and signalling a refresh.
 */
package app.core;

import java.util.List;

public interface ResultListener {
    void onItemsLoaded(List<PlayerObjectiveItem> items);

    void onRefreshed();
}
