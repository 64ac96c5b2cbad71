package app.core;

/**
 * Opens or closes the filter panel.
 */
public class ToggleFilterPanelEvent {
}
