package app.core;

import java.util.List;

/**
 * A consumables screen: the market list of consumables of one type (position changes or chem
 * styles), or the consumables of an imported club (which lists no market type and takes the
 * import's consumables through onDataLoaded).
 */
public interface ConsumablesView {

    default void showItems(List<Countable> items) {
    }

    /**
     * The consumable type the screen lists (360 position changes, 865 chem styles).
     */
    default int getType() {
        return 0;
    }

    default void showConsumables(ImportConsumablesData data) {
        onDataLoaded(data);
    }

    default void onDataLoaded(ImportConsumablesData data) {
    }
}
