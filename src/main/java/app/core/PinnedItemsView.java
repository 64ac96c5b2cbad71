package app.core;

import java.util.List;

/**
 * A list of the watched (pinned) squads.
 */
public interface PinnedItemsView {

    void showItems(List<WatchedSquadItem> items);
}
