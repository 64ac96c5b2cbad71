package app.core;

/**
 * Asks the main window to hide the overlay over the open screen.
 */
public class HideOverlayEvent {
}
