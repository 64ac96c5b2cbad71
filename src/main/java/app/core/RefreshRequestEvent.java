package app.core;

/**
 * Asks the screen's list to load its content again.
 */
public class RefreshRequestEvent {
}
