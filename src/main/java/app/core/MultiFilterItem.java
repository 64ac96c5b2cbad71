package app.core;

import core.FilterItemTriple;

/**
 * A filter list row of up to three options (clubs, nations).
 */
public class MultiFilterItem extends FilterItemTriple {

    public MultiFilterItem(int filterType, FilterOption firstOption, FilterOption secondOption, FilterOption thirdOption) {
        super(filterType, firstOption, secondOption, thirdOption);
    }
}
