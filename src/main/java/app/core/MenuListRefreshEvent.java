package app.core;

/**
 * Asks the left menu to redraw its rows.
 */
public class MenuListRefreshEvent {
}
