/*
 * Fills the height and weight row from the applied filters, which AppServices holds as a
 * FilterListEvent. setView must come first, or loadValues does nothing.
 */
package app.core;

import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.height.FilterHeightWeightItemViewHolder;

/**
 * Shows the height and weight ranges among the applied filters in their row.
 */
public class FilterHeightWeightPresenter {

    private FilterHeightWeightItemViewHolder view;

    public void setView(FilterHeightWeightItemViewHolder view) {
        this.view = view;
    }

    public void loadValues() {
        if (view == null) return;
        // Each value stays null while its filter is not applied; when several filters of one type
        // are applied, the last one wins.
        String heightFrom = null, heightTo = null, weightFrom = null, weightTo = null;
        FilterListEvent applied = AppServices.getComponent(FilterListEvent.class);
        if (applied != null && applied.getFilters() != null) {
            for (Object filter : applied.getFilters()) {
                if (filter instanceof HeightFilterParam) {
                    // String.valueOf turns the bounds into text, so a min of 170 and a max of 190
                    // show as "170" and "190".
                    heightFrom = String.valueOf(((HeightFilterParam) filter).getMin());
                    heightTo = String.valueOf(((HeightFilterParam) filter).getMax());
                } else if (filter instanceof WeightFilterParam) {
                    weightFrom = String.valueOf(((WeightFilterParam) filter).getMinWeight());
                    weightTo = String.valueOf(((WeightFilterParam) filter).getMaxWeight());
                }
            }
        }
        view.setFilterValues(heightFrom, heightTo, weightFrom, weightTo);
    }
}
