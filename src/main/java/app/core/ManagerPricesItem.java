package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of the manager prices: one nation with its bronze, silver and gold prices.
 */
@Getter
@Setter
public class ManagerPricesItem implements Countable {

    private NationPriceData nationPrice;

    public ManagerPricesItem(NationPriceData nationPrice) {
        this.nationPrice = nationPrice;
    }

    @Override
    public int getCount() {
        return R.layout.item_manager_price;
    }
}
