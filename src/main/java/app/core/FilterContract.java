package app.core;

import java.util.List;

/**
 * The upgrades tab of the tracker hub.
 */
public interface FilterContract {

    void onFiltersLoaded(List<FilterParam> params);

    void onUpgradesLoaded(List<Countable> players);

    void resetPaging();
}
