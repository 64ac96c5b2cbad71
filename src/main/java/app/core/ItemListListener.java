package app.core;

import java.util.List;

/**
 * Callback that receives a whole list of Countable items in one call.
 */
public interface ItemListListener {
    void onItemsLoaded(List<Countable> items);

    /**
     * The presenter's name for the same delivery.
     */
    default void displayItems(List<Countable> items) {
        onItemsLoaded(items);
    }
}
