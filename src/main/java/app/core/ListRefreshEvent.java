package app.core;

/**
 * Asks the compare screen to redraw its rows.
 */
public class ListRefreshEvent {
}
