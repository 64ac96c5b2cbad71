package x;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.BaseScreen;
import common.RangeSelectedEvent;

/**
 * A tab of the three-player comparison: a span picked on the price tab's charts redraws the tab.
 */
public class ComparisonThreePresenter extends BaseScreen {

    private ComparisonThreeView view;

    public void attach(ComparisonThreeView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void detach() {
        unregisterScreen();
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RangeSelectedEvent event) {
        ComparisonLists.setDays(event.getDays());
        if (view != null) {
            view.loadSelectedTab();
        }
    }
}
