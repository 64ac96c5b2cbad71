package app.core;

import java.util.List;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Prices loaded for players.
 */
@Getter
@AllArgsConstructor
public class PricesUpdatedEvent {
    private List<PriceInfo> prices;

    public List<PriceInfo> getPrice() {
        return prices;
    }
}
