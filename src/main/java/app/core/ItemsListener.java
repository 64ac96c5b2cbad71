package app.core;

import java.util.List;

public interface ItemsListener {
    /**
     * Receives the loaded list of nf5 items.
     */
    void onItemsLoaded(List<nf5> mediaItems);
}
