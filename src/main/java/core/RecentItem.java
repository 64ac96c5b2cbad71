package core;

import com.renvevan.R;

import app.core.Countable;
import app.core.FilterGroup;

/**
 * A row of the recent filters list: one filter group from the search history.
 */
public class RecentItem implements Countable {

    private final FilterGroup filterGroup;

    public RecentItem(FilterGroup filterGroup) {
        this.filterGroup = filterGroup;
    }

    public FilterGroup getFilterGroup() {
        return filterGroup;
    }

    /**
     * The group itself, read for the version it was searched in.
     */
    public FilterGroup getDetails() {
        return filterGroup;
    }

    @Override
    public int getCount() {
        return R.layout.item_recent_filter;
    }
}
