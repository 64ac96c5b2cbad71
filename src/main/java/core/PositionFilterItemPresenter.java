/*
 * Reads the stored applied-filter list from AppServices and picks out the position and position
 * type filters. It then pushes their ids to the bound positions view holder, and re-reads on every
 * FilterListEvent once bind has registered it on the bus.
 */
package core;

import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.positions.FilterPositionItemViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BasePresenter;
import app.core.FilterListEvent;
import app.core.PositionFilter;

/**
 * Shows the positions and the position type among the applied filters in the positions row,
 * and keeps them current.
 */
public class PositionFilterItemPresenter extends BasePresenter {

    private FilterPositionItemViewHolder view;

    public void bind(FilterPositionItemViewHolder view) {
        this.view = view;
        super.registerEventBus();
    }

    public void refresh() {
        if (view == null) return;
        // Both stay null when no such filter is applied, and the view then receives null.
        String positions = null;
        String type = null;
        FilterListEvent applied = AppServices.getComponent(FilterListEvent.class);
        if (applied != null && applied.getFilters() != null) {
            // If several filters of one kind are present, the last one in the list wins.
            for (Object filter : applied.getFilters()) {
                if (filter instanceof PositionFilter) {
                    positions = ((PositionFilter) filter).getLeagueId();
                } else if (filter instanceof PositionTypeFilter) {
                    type = ((PositionTypeFilter) filter).getLeagueId();
                }
            }
        }
        view.setSelectedPositions(positions);
        view.applyTypeSelection(type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterListEvent event) {
        // The event's own list is not used; refresh reads the stored FilterListEvent component
        // instead.
        refresh();
    }
}
