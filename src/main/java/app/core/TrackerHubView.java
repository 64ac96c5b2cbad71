package app.core;

import java.util.List;

public interface TrackerHubView {

    /**
     * The tab host hands out its presenter; the hub page keeps its own.
     */
    default BaseScreen getPresenter() {
        return null;
    }

    /**
     * The card versions to filter by. The hub's tab host lists none of the three lists.
     */
    default void onItemsAdded(List<Countable> items) {
    }

    /**
     * The recently tracked players.
     */
    default void onItemsUpdated(List<Countable> items) {
    }

    /**
     * The latest upgrades.
     */
    default void onItemsRemoved(List<Countable> items) {
    }
}
