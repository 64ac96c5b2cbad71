package app.core;

/**
 * Shows the short list of filter kinds in the drawer.
 */
public class ShowCompactFiltersEvent {
}
