package app.core;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import core.MarketScreenView;

/**
 * Presenter of the market screen: opens the index page the screen was asked for and refreshes
 * the shown page.
 */
public class MarketScreenPresenter extends BaseScreen {

    private MarketScreenView view;

    public void attach(MarketScreenView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public boolean handleBack() {
        return false;
    }

    public void onTabSelected() {
        AppServices.register(new RecyclerTouchEvent());
    }

    /**
     * The index asked for when the screen was opened; it is taken once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MarketIndexEvent event) {
        if (view == null) return;
        AppServices.removeStickyEvent(MarketIndexEvent.class);
        view.selectIndex(event.getMarketIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent2 event) {
        if (view != null) view.refreshCurrentPage();
    }
}
