/*
 * List item whose getCount returns the filter-exclude row layout id.
 */
package app.core;

import com.renvevan.R;

public class FilterExcludeListItem implements Countable {
    @Override
    public int getCount() {
        return R.layout.item_filter_exclude;
    }
}
