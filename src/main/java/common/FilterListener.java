package common;

import app.core.ApplyFiltersListener;

/**
 * Hears the removal of a filter chip of the manager picker.
 */
public interface FilterListener extends ApplyFiltersListener {
}
