package core;

import java.util.ArrayList;

import app.core.AppServices;
import app.core.FilterListEvent;
import app.core.HomeTabView;
import app.core.PremiumUtils;
import x.FilterStatusEvent;
import x.ListScreenPresenter;

/**
 * Presenter of the home screen: the list screen presenter, whose player sections are the home's
 * search players. The older home screen (HomeView) gets the filters applied to the home lists,
 * and its home tab (HomeTabView) the global message the filters' status carries.
 */
public class HomePresenter extends ListScreenPresenter {

    private HomeView homeView;
    private HomeTabView tabView;
    private boolean messageLoading;

    public void loadSearchPlayers() {
        loadPlayerSections();
    }

    public void attachView(HomeView view) {
        homeView = view;
        registerEventBus();
    }

    public void attachView(HomeTabView view) {
        tabView = view;
        registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        homeView = null;
        tabView = null;
    }

    /** The older home was opened: its filter panel shows the filters now applied. */
    public void onEvent(HomeScreenOpenedEvent event) {
        refreshFilters();
    }

    public void refreshFilters() {
        if (homeView == null) {
            return;
        }
        FilterListEvent filters = PremiumUtils.getFilters();
        homeView.onFiltersUpdated(filters != null && filters.getItems() != null ? filters.getItems() : new ArrayList<>());
    }

    /** The home tab shows the global message of the filters' status, or none. */
    public void loadData() {
        if (tabView == null) {
            return;
        }
        FilterStatusEvent status = AppServices.getComponent(FilterStatusEvent.class);
        tabView.showMessage(status != null, status != null ? status.getText() : null);
        tabView.hideProgress();
    }

    public boolean isReady() {
        return tabView != null;
    }

    public void onBecomeVisible() {
        loadData();
    }

    public void onHidden() {
        hideProgress();
    }

    /** The middle banner shows to users with ads while no message is loading in its place. */
    public boolean canShowMiddleBanner() {
        return !PremiumUtils.isPremium() && !messageLoading;
    }

    public void onMessageLoading() {
        messageLoading = true;
    }

    public void onMessageLoaded() {
        messageLoading = false;
    }
}
