/*
 * Keeps an attached view holder's two selection values in sync with the range filter item held in
 * the shared FilterListEvent component. Attaching registers for events. Each FilterListEvent then
 * triggers refresh, and a ResetEvent unregisters and drops the view.
 */
package app.core;

import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.rpp.FilterRppItemViewHolder;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class FilterRppPresenter extends BaseScreen {

    private FilterRppItemViewHolder view;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        this.view = null;
    }

    public void refresh() {
        // Once a ResetEvent has cleared the view, refresh does nothing.
        if (view == null) return;
        FilterListEvent filterListEvent = AppServices.getComponent(FilterListEvent.class);
        if (filterListEvent == null || filterListEvent.getItems() == null) {
            view.setSelection(null, null);
            return;
        }

        List<FilterParam> filterItemList = filterListEvent.getItems();

        // Only the first RppFilterItem in the list is used. If there is none, the selection is
        // cleared to null, null.
        for (FilterParam item : filterItemList) {
            if (item instanceof RppFilterItem) {
                RppFilterItem rppFilterItem = (RppFilterItem) item;
                view.setSelection(rppFilterItem.getFirstValue(), rppFilterItem.getSecondValue());
                return;
            }
        }

        view.setSelection(null, null);
    }

    public void attach(FilterRppItemViewHolder view) {
        super.registerEventBus();
        this.view = view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetEvent event) {
        unregisterScreen();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterListEvent event) {
        refresh();
    }
}
