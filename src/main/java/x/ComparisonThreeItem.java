package x;

import com.renvevan.R;

import app.core.Countable;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A stat row of the three-player comparison's stats tab.
 */
@Getter
@AllArgsConstructor
public class ComparisonThreeItem implements Countable {

    private ComparisonStats stats;

    @Override
    public int getCount() {
        return R.layout.item_comparison_three_stats;
    }
}
