package app.core;

import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.stats_summary.FilterStatsSummaryItemViewHolder;

public class StatsSummaryPresenter {


    public void attachView(FilterStatsSummaryItemViewHolder p0) {
    }

    public void loadData() {
    }
}
