/*
 * Wraps one SearchPlayer as a list row; getCount returns the layout resource id, not a number of
 * items.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

/**
 * One row of the squad players' prices dialog.
 */
@Getter
@Setter
public class PlayerPriceListItem implements Countable {

    private SearchPlayer searchPlayer;

    public PlayerPriceListItem(SearchPlayer searchPlayer) {
        this.searchPlayer = searchPlayer;
    }

    @Override
    public int getCount() {
        // The layout resource id the row is drawn with.
        return R.layout.item_price_player;
    }
}
