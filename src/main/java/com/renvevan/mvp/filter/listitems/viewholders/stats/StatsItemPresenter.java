package com.renvevan.mvp.filter.listitems.viewholders.stats;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

import app.core.FilterStatModel;
import app.core.ResourceLoader2;
import app.core.StatItem;

/**
 * Fills the older stats filter row with the stats the app carries, each as a range to choose, as
 * soon as the row is attached.
 */
public class StatsItemPresenter {

    public void attachView(FilterStatsItemViewHolder view) {
        List<StatItem> items = new ArrayList<>();
        List<FilterStatModel> stats = ResourceLoader2.getInstance(FbApplication.getInstance()).getFilterStats();
        if (stats != null) {
            for (FilterStatModel stat : stats) {
                items.add(new StatItem(stat));
            }
        }
        view.setStats(items);
    }
}
