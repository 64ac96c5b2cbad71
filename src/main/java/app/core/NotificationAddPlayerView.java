/*
 * View callbacks for Countable items being changed, removed, added, or all cleared.
 */
package app.core;

import java.util.List;

public interface NotificationAddPlayerView {
    void onItemsChanged(List<Countable> items);

    void onItemsRemoved(List<Countable> items);

    void onItemsAdded(List<Countable> items);

    void onCleared();
}
