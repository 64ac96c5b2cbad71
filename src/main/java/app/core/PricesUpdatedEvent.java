package app.core;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

/**
 * Prices loaded for players, by player id.
 */
@Getter
public class PricesUpdatedEvent {
    private final Map<String, PlayerPrice> prices;

    public PricesUpdatedEvent(Map<String, PlayerPrice> prices) {
        this.prices = prices != null ? prices : new HashMap<>();
    }

    /**
     * The new price of one player; null when this event has none for it.
     */
    public PlayerPrice getPrice(String playerId) {
        return playerId == null ? null : prices.get(playerId);
    }

    public PlayerPrice getPriceFor(String playerId) {
        return getPrice(playerId);
    }
}
