/*
 * Wraps one SearchPlayer as a grid entry; getCount returns a layout resource id (the full card
 * grid item), not a count.
 */
package app.core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

public class FullCardGridItem implements Countable {
    private SearchPlayer searchPlayer;

    @Override
    public int getCount() {
        return R.layout.item_full_card_grid;
    }

    public FullCardGridItem(SearchPlayer searchPlayer) {
        this.searchPlayer = searchPlayer;
    }

    public SearchPlayer getSearchPlayer() {
        return this.searchPlayer;
    }
}
