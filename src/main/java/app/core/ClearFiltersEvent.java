package app.core;

/**
 * Asks the filter screens to remove every applied filter.
 */
public class ClearFiltersEvent {
}
