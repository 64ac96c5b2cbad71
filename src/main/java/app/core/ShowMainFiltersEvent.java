package app.core;

/**
 * Shows the full list of filter kinds in the drawer.
 */
public class ShowMainFiltersEvent {
}
