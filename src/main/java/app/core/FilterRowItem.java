package app.core;

/**
 * The three-option row the club and nation lists are grouped into.
 */
public class FilterRowItem extends MultiFilterItem {

    public FilterRowItem(int filterType, FilterOption firstOption, FilterOption secondOption, FilterOption thirdOption) {
        super(filterType, firstOption, secondOption, thirdOption);
    }
}
