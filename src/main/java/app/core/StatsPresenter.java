package app.core;

import com.renvevan.FbApplication;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.stats.FilterStatsItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the stats filter row with the stats the app carries, each as a range to choose.
 */
public class StatsPresenter {

    private FilterStatsItemViewHolder view;

    public void attachView(FilterStatsItemViewHolder view) {
        this.view = view;
    }

    public void loadData() {
        if (view == null) return;
        List<StatItem> items = new ArrayList<>();
        List<FilterStatModel> stats = ResourceLoader2.getInstance(FbApplication.getInstance()).getFilterStats();
        if (stats != null) {
            for (FilterStatModel stat : stats) {
                items.add(new StatItem(stat));
            }
        }
        view.setItems(items);
    }
}
