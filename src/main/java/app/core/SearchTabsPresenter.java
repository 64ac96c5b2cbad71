package app.core;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Switches the search tab between its two panes: the results while a query is typed, the watched
 * players when the query is cleared.
 */
public class SearchTabsPresenter extends BasePresenter {

    private SearchTabsView view;

    public void registerScreen(SearchTabsView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(QueryHolder event) {
        if (view == null) return;
        if (event.value == null || event.value.isEmpty()) {
            if (view.isSearchShowing()) view.showWatched();
        } else if (!view.isSearchShowing()) {
            view.showSearch();
        }
    }
}
