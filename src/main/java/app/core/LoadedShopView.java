package app.core;

import java.util.List;

/**
 * The store screen: its products and the filter chips. The presenter's calls go to the screen's
 * methods.
 */
public interface LoadedShopView {

    void showProducts(List<Countable> items);

    void onFiltersChanged(List<FilterParam> filters);

    default void setItems(List<Countable> items) {
        showProducts(items);
    }

    default void setFilters(List<FilterParam> filters) {
        onFiltersChanged(filters);
    }
}
