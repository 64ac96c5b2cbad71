package app.core;

/**
 * A sale of the player's card as the market sales presenter reads it from the sales list.
 */
public class PlayerListing extends MarketSaleItem {

    public PlayerListing(PriceRecord priceRecord) {
        super(priceRecord);
    }
}
