package app.core;

/**
 * Asks the activity to close the side menu.
 */
public class CloseMenuEvent {
}
