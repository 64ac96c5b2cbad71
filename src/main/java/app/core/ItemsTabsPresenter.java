package app.core;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the items tabs: when premium or ads change, the shown tab refreshes its rows.
 */
public class ItemsTabsPresenter extends BasePresenter {

    private ItemsTabsView view;

    public void attachView(ItemsTabsView view) {
        this.view = view;
        registerEventBus();
    }

    public void detachView() {
        unregisterScreen();
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent2 event) {
        if (view != null) {
            view.refreshItems();
        }
    }
}
