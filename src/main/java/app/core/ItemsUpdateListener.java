/*
 * Callback that receives the full list of Countable items after they change.
 */
package app.core;

import java.util.List;

public interface ItemsUpdateListener {
    void onItemsUpdated(List<Countable> items);
}
