package app.core;

import java.util.List;

/**
 * Read-only model for the "nation" and "prices" keys. It has no setters.
 */
public class NationPriceData {

    @jpb("nation")
    @ApiField
    private PlayerRef nation;
    @jpb("prices")
    @ApiField
    private List<PriceEntry> prices;

    public PlayerRef getNation() {
        return this.nation;
    }

    public List<PriceEntry> getPrices() {
        return this.prices;
    }
}
