package app.core;

/**
 * Asks the filter screen to remove every applied filter.
 */
public class ResetFiltersRequestEvent {
}
