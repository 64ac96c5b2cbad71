package app.core;

/**
 * Asks the left menu to open its players submenu.
 */
public class PlayersSubmenuEvent {
}
