/*
 * List item that wraps a filter stat model; getCount returns the layout resource to inflate.
 */
package app.core;

import com.renvevan.R;

public class FilterStatSummaryItem implements Countable {

    private FilterStatModel filter;
    private boolean isTitle;

    public FilterStatSummaryItem(FilterStatModel filter, boolean isTitle) {
        this.filter = filter;
        this.isTitle = isTitle;
    }

    @Override
    public int getCount() {
        // The layout is chosen from the model's own title flag, not the isTitle field. A null flag
        // counts as false and picks the plain layout.
        if (Boolean.TRUE.equals(filter.getIsTitle())) {
            return R.layout.item_filter_stat_summary_title;
        } else {
            return R.layout.item_filter_stat_summary;
        }
    }

    public FilterStatModel getFilter() {
        return filter;
    }

    public boolean isTitle() {
        return isTitle;
    }
}
