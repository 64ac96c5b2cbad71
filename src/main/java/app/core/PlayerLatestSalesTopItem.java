package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * The latest sales row of the price tab: the last sales, the cheapest sale and the average
 * buy-now price.
 */
@Getter
@Setter
public class PlayerLatestSalesTopItem implements Countable {

    private PlayerChemData chemData;

    public PlayerLatestSalesTopItem(PlayerChemData chemData) {
        this.chemData = chemData;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_latest_sales_top;
    }
}
