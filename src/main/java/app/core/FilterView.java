package app.core;

import java.util.List;

import core.CheapestByRatingData;

/**
 * The cheapest by rating screen as its presenter drives it.
 */
public interface FilterView {

    void onFiltersChanged(List<FilterParam> filters);

    void onDataLoaded(CheapestByRatingData data);
}
