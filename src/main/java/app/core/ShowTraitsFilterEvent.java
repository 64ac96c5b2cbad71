package app.core;

/**
 * Opens the traits chooser of the filter drawer.
 */
public class ShowTraitsFilterEvent {
}
