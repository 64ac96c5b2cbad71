package app.core;

import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.stats.FilterStatsItemViewHolder;

public class StatsPresenter {


    public void attachView(FilterStatsItemViewHolder p0) {
    }

    public void loadData() {
    }
}
