package app.core;

/**
 * Asks the list screens to subscribe to their filter stream again.
 */
public class ReloadRequestEvent {
}
