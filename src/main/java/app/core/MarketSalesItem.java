package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * One sale of a card in the market sales list: its price record (price, bid, time, state).
 */
@Getter
@Setter
public class MarketSalesItem implements Countable {

    private PriceRecord priceRecord;

    public MarketSalesItem(PriceRecord priceRecord) {
        this.priceRecord = priceRecord;
    }

    @Override
    public int getCount() {
        return R.layout.item_market_sales;
    }
}
