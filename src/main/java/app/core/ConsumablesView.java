package app.core;

import java.util.List;

/**
 * A consumables screen: the market list of consumables of one type (position changes or chem
 * styles), or the consumables of an imported club.
 */
public interface ConsumablesView {

    void showItems(List<Countable> items);

    /**
     * The consumable type the screen lists (360 position changes, 865 chem styles).
     */
    int getType();

    default void showConsumables(ImportConsumablesData data) {
    }
}
