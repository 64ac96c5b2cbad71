package app.core;

import java.util.List;

/**
 * The manager prices tab: the rows per nation, the filter chips and the rarity images.
 */
public interface ManagerPricesView {

    void onItemsLoaded(List<Countable> items);

    void showFilters(List<FilterParam> filters);

    void onRaritiesLoaded(RaritiesResponse data);

    String getYear();
}
