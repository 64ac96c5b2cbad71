/*
 * Filter list entry whose getCount returns the work-rates filter row layout id.
 */
package app.core;

import com.renvevan.R;

public class WorkRatesFilterItem implements Countable {

    @Override
    public int getCount() {
        return R.layout.item_filter_work_rates;
    }
}
