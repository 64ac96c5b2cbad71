/*
 * A list row holding one MarketIndex. getCount returns the row's layout resource instead of a
 * count, so the layout can serve as the view type.
 */
package x;

import com.renvevan.R;

import app.core.ListItem;
import app.core.MarketIndex;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of the market index list.
 */
@Getter
@Setter
public class MarketIndexListItem implements ListItem {

    private MarketIndex marketIndex;

    public MarketIndexListItem(MarketIndex marketIndex) {
        this.marketIndex = marketIndex;
    }

    @Override
    public int getCount() {
        return R.layout.item_market_index;
    }
}
