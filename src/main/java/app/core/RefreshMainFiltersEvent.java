package app.core;

/**
 * Rebuilds the full list of filter kinds in the drawer.
 */
public class RefreshMainFiltersEvent {
}
