package core;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.RefreshEvolutionsEvent;
import app.core.ScreenEvent;

/**
 * Tracks which tab of the evolution hub is shown, and has the shown tab refresh when an
 * evolution action (add, remove, evolve, replace) asks the evolution screens to reload.
 */
public class EvolutionHubTabsTracker extends BaseScreen {

    private static final String[] TAB_NAMES = {"Hub", "Evolutions", "Popular", "My Evolutions", "Saved"};

    private EvolutionHubTabsView view;
    private int selectedTab = -1;

    public void attachView(EvolutionHubTabsView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    /**
     * Reselecting the tab already tracked sends nothing.
     */
    public void onTabSelected(int position) {
        if (position == selectedTab) {
            return;
        }
        selectedTab = position;
        if (position >= 0 && position < TAB_NAMES.length) {
            String screen = view != null && view.getScreenName() != null ? view.getScreenName() : "Evolutions Hub";
            AppServices.register(new ScreenEvent(screen + " " + TAB_NAMES[position]));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvolutionsEvent event) {
        if (view != null) {
            view.refreshTab();
        }
    }
}
