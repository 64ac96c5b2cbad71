package app.core;

/**
 * Opens or closes the filter drawer.
 */
public class ToggleFilterDrawerEvent {
}
