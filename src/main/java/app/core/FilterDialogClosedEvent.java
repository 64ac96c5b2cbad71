package app.core;

/**
 * A filter dialog of the SBC screen was closed, so another may open.
 */
public class FilterDialogClosedEvent {
}
