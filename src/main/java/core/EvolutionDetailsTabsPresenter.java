package core;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.RefreshEvolutionsEvent;
import app.core.TrackCommonEvent;

/**
 * The evolution details screen's presenter: tracks tab changes and has the shown tab refresh when
 * an evolution action asks the evolution screens to reload.
 */
public class EvolutionDetailsTabsPresenter extends BaseScreen {

    private EvolutionDetailsTabsView view;

    public void attachView(EvolutionDetailsTabsView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void onTabChanged() {
        AppServices.register(new TrackCommonEvent("Evolution_details_tab"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvolutionsEvent event) {
        if (view != null) {
            view.refreshSelectedTab();
        }
    }
}
