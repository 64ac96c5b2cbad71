package core;

/**
 * The bench and reserves panel of a squad screen was closed.
 */
public class SubsPanelClosedEvent {
}
