package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of the price ranges list: one price range, headed by the update text when a new group of
 * ranges starts with it.
 */
@Getter
@Setter
public class PriceUpdateItem implements Countable {

    private PriceRange priceRange;
    private String priceUpdate;

    public PriceUpdateItem(String priceUpdate, PriceRange priceRange) {
        this.priceUpdate = priceUpdate;
        this.priceRange = priceRange;
    }

    @Override
    public int getCount() {
        return R.layout.item_price_ranges;
    }
}
