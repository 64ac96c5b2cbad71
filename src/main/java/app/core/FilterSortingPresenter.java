/*
 * Requests recent filters and delivers them to an attached listener as view models. attachView
 * stores the listener and registers on the event bus. postUpdateEvent registers a request, and the
 * returned event is converted on the main thread.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import core.RecentItem;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class FilterSortingPresenter extends BaseScreen {

    private ItemsListener view;

    //region Public API
    public void postUpdateEvent() {
        AppServices.register(new RecentFiltersRequest());
    }

    public void attachView(ItemsListener view) {
        this.view = view;
        super.registerEventBus();
    }
    //endregion

    private List<RecentItem> toViewModels(List<FilterGroup> items) {
        List<RecentItem> viewModels = new ArrayList<>();

        // A null list yields an empty list rather than null, so the listener always receives a
        // list.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                viewModels.add(new RecentItem(items.get(i)));
            }
        }

        return viewModels;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();

        view = null;
    }

    //region Event handlers api call
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecentFiltersReturnedEvent event) {
        view.onItemsLoaded(toViewModels(event.getRecentFilters()));
    }
    //endregion
}
