package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * The market row of the price tab for the current game: quick-sell and EA average prices and the
 * price range with the player's place in it.
 */
@Getter
@Setter
public class PlayerLatestSalesBottomItem implements Countable {

    private PlayerChemData chemData;

    public PlayerLatestSalesBottomItem(PlayerChemData chemData) {
        this.chemData = chemData;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_latest_sales_bottom;
    }
}
