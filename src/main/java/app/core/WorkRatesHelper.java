package app.core;

import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.workrates.FilterWorkRatesItemViewHolder;

import java.util.List;

/**
 * Keeps the work rate filter row in step with the active filters: the attacking and defensive
 * levels chosen there are shown selected.
 */
public class WorkRatesHelper {

    private FilterWorkRatesItemViewHolder view;

    public void attach(FilterWorkRatesItemViewHolder view) {
        this.view = view;
    }

    public void detach() {
        this.view = null;
    }

    /** Marks the levels of the active work rate filters; with none, nothing is marked. */
    public void update() {
        if (view == null) {
            return;
        }
        String attacking = null;
        String defensive = null;
        FilterListEvent event = PremiumUtils.getFilters();
        List<?> filters = event == null ? null : event.getItems();
        if (filters != null) {
            for (Object filter : filters) {
                if (filter instanceof AttWorkRateFilterItem) {
                    attacking = ((AttWorkRateFilterItem) filter).getValue();
                } else if (filter instanceof WorkRateFilterItem) {
                    defensive = ((WorkRateFilterItem) filter).getLeagueId();
                }
            }
        }
        view.setSelectedWorkrates(attacking, defensive);
    }
}
