package app.core;

/**
 * Asks the side menu to show its players submenu.
 */
public class ShowPlayersMenuEvent {
}
