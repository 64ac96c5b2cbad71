package app.core;

/**
 * Asks an open TOTW substitutes popup to close.
 */
public class CloseSubsEvent {
}
