package app.core;

/**
 * Stops the pulsing pedestal of the selected pitch card.
 */
public class PedestalStopEvent {
}
