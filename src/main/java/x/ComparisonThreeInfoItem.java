package x;

import com.renvevan.R;

import app.core.Countable;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * An info row of the three-player comparison's info tab.
 */
@Getter
@AllArgsConstructor
public class ComparisonThreeInfoItem implements Countable {

    private ComparisonThreeInfoData data;

    @Override
    public int getCount() {
        return R.layout.item_comparison_three_info;
    }
}
