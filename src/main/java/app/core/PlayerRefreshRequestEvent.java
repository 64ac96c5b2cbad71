package app.core;

/**
 * Asks the open player page to load its data again.
 */
public class PlayerRefreshRequestEvent {
}
