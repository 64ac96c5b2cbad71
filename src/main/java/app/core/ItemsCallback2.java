package app.core;

import java.util.List;

/**
 * Receives the list of CheapestItem values once they are ready.
 */
public interface ItemsCallback2 {
    void onItemsReady(List<CheapestItem> items);
}
