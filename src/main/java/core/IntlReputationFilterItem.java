package core;

import com.renvevan.R;

import app.core.Countable;

/**
 * The international reputation row of the filters list.
 */
public class IntlReputationFilterItem implements Countable {

    @Override
    public int getCount() {
        return R.layout.item_filter_intl_reputation;
    }
}
