package app.core;

import java.util.List;

public interface TrackerHubView {

    TrackerHubPresenter getPresenter();
    void onItemsAdded(List<Countable> items);
    void onItemsUpdated(List<Countable> items);
    void onItemsRemoved(List<Countable> items);
}
