package x;

import com.renvevan.mvp.activity.GlobalActivity;

import app.core.BaseScreen;
import app.core.PreferencesManager;

/**
 * Presenter of the two-tab consumables screen: a tab switch refreshes the forced bottom ad, as the
 * other tab screens do.
 */
public class ConsumablesTabsPresenter extends BaseScreen {

    private ConsumablesTabsView view;

    public void bindView(ConsumablesTabsView view) {
        this.view = view;
        registerEventBus();
    }

    public void destroy() {
        unregisterScreen();
        view = null;
    }

    public void onTabSelected() {
        if (PreferencesManager.isBottomAdForce() && GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().onTabChanged();
        }
    }
}
