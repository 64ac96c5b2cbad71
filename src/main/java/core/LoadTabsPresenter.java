package core;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.BasePresenter;
import app.core.SquadSelectedEvent2;

/**
 * Closes the saved and recent filters screen once one of its filter sets was picked for the
 * players list.
 */
public class LoadTabsPresenter extends BasePresenter {

    private LoadTabsView view;

    public void attachView(LoadTabsView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadSelectedEvent2 event) {
        // Community squads travel on the same event; only a filter list closes this screen.
        if (view != null && event.getFilters() != null) {
            view.refresh();
        }
    }
}
