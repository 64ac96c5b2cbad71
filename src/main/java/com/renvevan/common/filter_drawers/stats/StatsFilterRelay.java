/*
 * Adapts the stats dialog's range listener to the adapter's ItemClickListener type so view holders
 * can report range edits. Plain item clicks do nothing, and a null listener drops every report.
 */
package com.renvevan.common.filter_drawers.stats;

import app.core.FilterStatModel;
import app.core.ItemClickListener;

public class StatsFilterRelay implements ItemClickListener<FilterStatModel> {

    private FilterStatsDialog.StatsRangeListener listener;

    public StatsFilterRelay(FilterStatsDialog.StatsRangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(FilterStatModel item) {
    }

    public void notifyRangeChanged(int position, String leagueId, String nationId, int min, int max) {
        if (listener != null) {
            listener.onRangeChanged(position, leagueId, nationId, min, max);
        }
    }
}
