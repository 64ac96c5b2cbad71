/*
 * Fills the stats summary filter row from the filter stats ResourceLoader2 holds, marking the
 * title rows. A view must be attached before loadData does anything.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.stats_summary.FilterStatsSummaryItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the stats summary filter row with the stats the app carries, titles included.
 */
public class StatsSummaryPresenter {

    private FilterStatsSummaryItemViewHolder view;

    public void attachView(FilterStatsSummaryItemViewHolder view) {
        this.view = view;
    }

    public void loadData() {
        // Without an attached view the load is skipped, not queued for later.
        if (view == null) return;
        List<FilterStatSummaryItem> items = new ArrayList<>();
        List<FilterStatModel> stats = ResourceLoader2.getInstance(FbApplication.getInstance()).getFilterStats();
        // A missing stats list still sets an empty list on the view.
        if (stats != null) {
            for (FilterStatModel stat : stats) {
                // Boolean.TRUE.equals treats a null isTitle as false.
                items.add(new FilterStatSummaryItem(stat, Boolean.TRUE.equals(stat.getIsTitle())));
            }
        }
        view.setItems(items);
    }
}
