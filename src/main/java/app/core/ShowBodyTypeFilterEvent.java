package app.core;

/**
 * Opens the body type chooser of the filter drawer.
 */
public class ShowBodyTypeFilterEvent {
}
