package app.core;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.mvp.tracker_hub.tabs.hub.TrackerHubFragment;
import com.renvevan.mvp.tracker_hub.TrackerHubTabsFragment;

@Getter
@Setter
public class TrackerHubPresenter {

    private int selectedTab;

    public void attachView(TrackerHubTabsFragment p0) {
    }

    public void attachView(TrackerHubFragment p0) {
    }

    public void detachView() {
    }

    public void loadVersions() {
    }

    public void loadUpgrades() {
    }

    public void loadRecentPlayers() {
    }

    public void destroy() {
    }
}
