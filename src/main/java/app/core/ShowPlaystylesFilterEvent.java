package app.core;

/**
 * Opens the playstyles chooser of the filter drawer.
 */
public class ShowPlaystylesFilterEvent {
}
