package app.core;

import com.renvevan.mvp.tracker_hub.tabs.players.TrackerPlayersFragment;

public class TrackerPlayersPresenter {


    public void removeFilter(Object p0) {
    }

    public void loadPage(int p0) {
    }

    public void attachView(TrackerPlayersFragment p0) {
    }

    public void detachView() {
    }

    public void onNameClicked() {
    }

    public void onVersionsClicked() {
    }

    public void onSortClicked() {
    }

    public void clearFilters() {
    }
}
