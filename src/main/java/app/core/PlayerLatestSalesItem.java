package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A row listing the latest sales of the shown player, with a link to the full history.
 */
@Getter
@Setter
public class PlayerLatestSalesItem implements Countable {

    private PlayerChemData salesData;

    public PlayerLatestSalesItem(PlayerChemData salesData) {
        this.salesData = salesData;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_latest_sales;
    }
}
