package app.core;

/**
 * Restarts the selection look of the selected pitch card.
 */
public class PitchSelectionEvent {
}
