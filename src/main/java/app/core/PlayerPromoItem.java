package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * The price row of the player screen. On the overview tab it is the title row (title bar shown,
 * price header hidden); on the price tab it shows the prices.
 */
@Getter
@Setter
public class PlayerPromoItem implements Countable {

    private PlayerChemData chemData;
    private boolean title;

    public PlayerPromoItem(PlayerChemData chemData, boolean title) {
        this.chemData = chemData;
        this.title = title;
    }

    public PlayerChemData getData() {
        return chemData;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_info_price;
    }
}
