package core;

import java.util.List;

import app.core.Countable;
import app.core.FilterParam;
import app.core.SbcBestValueView;

/**
 * The SBC best value screen: pages of challenges, the filter chips, premium changes. The
 * presenter's calls go to the screen's methods.
 */
public interface BestValueView extends SbcBestValueView {

    void onItemsLoaded(List<Countable> newItems);

    void onFiltersChanged(List<FilterParam> filters);

    void resetPagination();

    boolean isVisibleToUser();

    void refreshPremiumState();

    @Override
    default void showItems(List<Countable> items) {
        onItemsLoaded(items);
    }

    @Override
    default void showSelections(List<FilterParam> selections) {
        onFiltersChanged(selections);
    }

    @Override
    default void clearItems() {
        resetPagination();
    }

    @Override
    default boolean isActive() {
        return isVisibleToUser();
    }

    @Override
    default void refresh() {
        refreshPremiumState();
    }
}
