/*
 * Holds one row of the filters list: a filter type and three option slots side by side.
 */
package core;

import com.renvevan.R;

import app.core.Countable;
import app.core.FilterOption;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of up to three filter options side by side.
 */
@Getter
@Setter
public class FilterItemTriple implements Countable {

    private int filterType;
    private FilterOption firstOption;
    private FilterOption secondOption;
    private FilterOption thirdOption;

    public FilterItemTriple(int filterType, FilterOption firstOption, FilterOption secondOption, FilterOption thirdOption) {
        this.filterType = filterType;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }

    @Override
    public int getCount() {
        // Returns the three-column row layout id, not a number of items.
        return R.layout.item_filter_cln_3_items;
    }
}
