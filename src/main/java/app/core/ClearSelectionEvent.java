package app.core;

/**
 * Asks the list screens to clear the rows selected for comparing.
 */
public class ClearSelectionEvent {
}
