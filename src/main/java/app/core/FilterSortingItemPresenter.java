/*
 * Keeps a sorting filter row's highlight in sync with the current filter list. attachViewHolder
 * must be called first, because it registers on the event bus and stores the holder. Every refresh
 * is skipped while no holder is stored. A FilterListEvent triggers a refresh, and a ResetEvent
 * unregisters the presenter and drops the holder.
 */
package app.core;

import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.sorting.FilterSortingItemViewHolder;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class FilterSortingItemPresenter extends BaseScreen {

    private FilterSortingItemViewHolder viewHolder;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        viewHolder = null;
    }

    public void refreshSelection() {
        if (viewHolder == null) {
            return;
        }

        FilterListEvent event = AppServices.getComponent(FilterListEvent.class);
        if (event == null || event.getFilters() == null) {
            viewHolder.highlightSelected(null);
            return;
        }

        // The first sort filter found wins. If there is none, or no filter list at all, nothing is
        // highlighted.
        for (FilterParam param : event.getFilters()) {
            if (param instanceof SortFilterItem) {
                viewHolder.highlightSelected(param.getLeagueId());
                return;
            }
        }

        viewHolder.highlightSelected(null);
    }

    public void attachViewHolder(FilterSortingItemViewHolder viewHolder) {
        super.registerEventBus();
        this.viewHolder = viewHolder;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetEvent resetEvent) {
        unregisterScreen();
    }

    //region Event handlers
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterListEvent event) {
        refreshSelection();
    }

    //endregion
}
