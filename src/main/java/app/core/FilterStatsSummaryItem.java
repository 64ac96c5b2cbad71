/*
 * Reports the stats summary row's layout resource id as its count.
 */
package app.core;

import com.renvevan.R;

public class FilterStatsSummaryItem implements Countable {
    @Override
    public int getCount() {
        return R.layout.item_filter_stats_summary;
    }
}
