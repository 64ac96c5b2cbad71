/*
 * A sorting row item whose getCount returns its layout resource id.
 */
package app.core;

import com.renvevan.R;

public class FilterSortingItem implements Countable {
    @Override
    public int getCount() {
        return R.layout.item_filter_sorting;
    }
}
