package app.core;

/**
 * Asks the side menu to show its SBC submenu.
 */
public class ShowSbcMenuEvent {
}
