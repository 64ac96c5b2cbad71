package common;

import com.renvevan.R;

import app.core.Countable;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A row of the three-player comparison's price tab.
 */
@Getter
@AllArgsConstructor
public class ComparisonThreePriceItem implements Countable {

    private ComparisonThreePriceData data;

    @Override
    public int getCount() {
        return R.layout.item_comparison_three_price;
    }
}
