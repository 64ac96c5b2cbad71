package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * A price row of a compare card, stacked on compact cards.
 */
@Getter
public class ComparePriceItem implements Countable {

    private final ComparePriceData data;
    private final boolean compact;

    public ComparePriceItem(ComparePriceData data, boolean compact) {
        this.data = data;
        this.compact = compact;
    }

    @Override
    public int getCount() {
        return compact ? R.layout.item_compare_price_vertical : R.layout.item_compare_price_horizontal;
    }
}
