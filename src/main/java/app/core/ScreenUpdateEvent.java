package app.core;

/**
 * Asks the screens that listen for it to update themselves.
 */
public class ScreenUpdateEvent {
}
