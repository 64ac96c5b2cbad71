package app.core;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Remembers that the hub lists are out of date once the user followed or unfollowed a hub, so the
 * community hubs screen reloads the shown list and my hubs when it is shown again.
 */
public class CommunityHubTabsPresenter extends BaseScreen {

    private CommunityHubTabsView view;
    private boolean refreshNeeded = false;
    private boolean myHubsRefreshNeeded = false;

    public void attachView(CommunityHubTabsView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public boolean isRefreshNeeded() {
        return refreshNeeded;
    }

    public void setRefreshNeeded(boolean refreshNeeded) {
        this.refreshNeeded = refreshNeeded;
    }

    public boolean isMyHubsRefreshNeeded() {
        return myHubsRefreshNeeded;
    }

    public void setMyHubsRefreshNeeded(boolean myHubsRefreshNeeded) {
        this.myHubsRefreshNeeded = myHubsRefreshNeeded;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowStateEvent event) {
        refreshNeeded = true;
        myHubsRefreshNeeded = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowChangedEvent event) {
        myHubsRefreshNeeded = true;
    }
}
