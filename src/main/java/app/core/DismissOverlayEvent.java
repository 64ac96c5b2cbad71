package app.core;

/**
 * Asks the main window to close the overlay over the open screen.
 */
public class DismissOverlayEvent {
}
