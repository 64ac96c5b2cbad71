package app.core;

/**
 * Opens the nations chooser of the filter drawer.
 */
public class ShowNationsFilterEvent {
}
