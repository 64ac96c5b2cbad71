/*
 * Keeps one international reputation filter row's stars in line with the current filter list. bind
 * registers on the event bus and stores the view holder. Each FilterListEvent then reads the
 * FilterListEvent component from AppServices, finds the first IntlReputationFilter and highlights
 * the number of stars its league id parses to, falling back to 0. A ResetEvent unregisters the
 * presenter and drops the holder.
 */
package app.core;

import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.intl_reputation.FilterIntlReputationItemViewHolder;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class IntlReputationFilterPresenter extends BasePresenter {
    private FilterIntlReputationItemViewHolder itemViewHolder;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // bind must run again before the next applyReputationFilter, because itemViewHolder is
        // null from here on.
        itemViewHolder = null;
    }

    public void applyReputationFilter() {
        // Reads the FilterListEvent held by AppServices, not the event passed to onEvent.
        FilterListEvent listEvent = AppServices.getComponent(FilterListEvent.class);
        if (listEvent == null || listEvent.getFilters() == null) {
            itemViewHolder.highlightStars(0);
            return;
        }
        for (FilterParam param : listEvent.getFilters()) {
            if (param instanceof IntlReputationFilter) {
                try {
                    // The star count is carried in the league id: "3" passes 3 to highlightStars,
                    // and text that is not a number passes 0.
                    itemViewHolder.highlightStars(Integer.parseInt(param.getLeagueId()));
                    return;
                } catch (NumberFormatException e) {
                    itemViewHolder.highlightStars(0);
                    return;
                }
            }
        }
        itemViewHolder.highlightStars(0);
    }

    public void bind(FilterIntlReputationItemViewHolder itemViewHolder) {
        super.registerEventBus();
        this.itemViewHolder = itemViewHolder;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetEvent event) {
        unregisterScreen();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterListEvent event) {
        applyReputationFilter();
    }
}
