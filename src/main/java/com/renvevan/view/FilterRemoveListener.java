package com.renvevan.view;

import app.core.ApplyFiltersListener;

/**
 * The listener of a filter chip's remove button (see ApplyFiltersListener): it hears the filter
 * the chip holds. Screens override onRemove or onFilterRemoved.
 */
public interface FilterRemoveListener extends ApplyFiltersListener {

    @Override
    default void onApply(Object filter) {
        onRemove(filter);
    }

    default void onRemove(Object filter) {
        onFilterRemoved(filter);
    }

    default void onFilterRemoved(Object filter) {
    }
}
