/*
 * Keeps a foot filter row's selection in step with the filter list registered in AppServices: each
 * FilterListEvent makes the row select the league of the first FootPositionFilter, or nothing, and
 * a ResetEvent detaches the presenter.
 */
package app.core;

import org.greenrobot.eventbus.Subscribe;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.foot.FilterFootItemViewHolder;

import org.greenrobot.eventbus.ThreadMode;

public class FilterFootPresenter extends BaseScreen {

    private FilterFootItemViewHolder view;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }


    /**
     * Reads the filter list from AppServices rather than from the event, so it also works when
     * called directly; it is a no-op with no row attached and clears the selection when no foot
     * filter exists.
     */
    public void refreshSelection() {
        if (view == null) return;
        FilterListEvent filterEvent = AppServices.getComponent(FilterListEvent.class);
        if (filterEvent == null || filterEvent.getFilters() == null) {
            view.updateSelection(null);
            return;
        }
        for (FilterParam filter : filterEvent.getFilters()) {
            if (filter instanceof FootPositionFilter) {
                view.updateSelection(filter.getLeagueId());
                return;
            }
        }
        view.updateSelection(null);
    }

    public void attachView(FilterFootItemViewHolder view) {
        super.registerEventBus();
        this.view = view;
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetEvent event) {
        unregisterScreen();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterListEvent event) {
        refreshSelection();
    }
}
