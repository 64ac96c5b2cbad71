package app.core;

/**
 * Asks the side menu to show its tactics entries.
 */
public class ShowTacticsMenuEvent {
}
