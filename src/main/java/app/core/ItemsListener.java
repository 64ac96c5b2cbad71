package app.core;

import java.util.List;

import core.RecentItem;

public interface ItemsListener {
    /**
     * Receives the loaded list of recent filter items.
     */
    void onItemsLoaded(List<RecentItem> mediaItems);
}
