/*
 * Callback for lists of Countable items that were updated, added or removed.
 */
package app.core;

import java.util.List;

public interface ListCallback2 {
    void onItemsUpdated(List<Countable> items);

    void onItemsAdded(List<Countable> items);

    void onItemsRemoved(List<Countable> items);
}
