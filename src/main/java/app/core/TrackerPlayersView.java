package app.core;

import java.util.List;

/**
 * The tracked players tab of the tracker hub.
 */
public interface TrackerPlayersView {

    void onPlayersLoaded(List<Countable> players);

    void onFiltersChanged(List<FilterParam> filters);

    void resetPaging();
}
