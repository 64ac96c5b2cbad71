package app.core;

/**
 * A sale as the market sales screen filters it (see MarketSalesItem).
 */
public class MarketSaleItem extends MarketSalesItem {

    public MarketSaleItem(PriceRecord priceRecord) {
        super(priceRecord);
    }
}
