package common;

import com.renvevan.R;

import app.core.Countable;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A row of the three-player comparison's RPP tab.
 */
@Getter
@AllArgsConstructor
public class RppItem implements Countable {

    private RppData data;

    @Override
    public int getCount() {
        return R.layout.item_comparison_three_rpp;
    }
}
