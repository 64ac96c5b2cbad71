package app.core;

import java.util.List;

/**
 * The players of a loaded Team of the Week squad, as one page; empty when the request failed.
 * It is a PlayersLoadedEvent, so the single TOTW list receives it.
 */
public class MarketItemsEvent extends PlayersLoadedEvent {

    public MarketItemsEvent(List<?> items) {
        super(items, 1, 1);
    }

    public List<?> getItems() {
        return getPlayers();
    }
}
