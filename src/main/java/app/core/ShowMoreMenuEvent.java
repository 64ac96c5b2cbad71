package app.core;

/**
 * Asks the side menu to open with its full list.
 */
public class ShowMoreMenuEvent {
}
