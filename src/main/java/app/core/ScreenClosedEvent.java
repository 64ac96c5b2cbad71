package app.core;

/**
 * Posted when the text-with-icon list dialog has closed.
 */
public class ScreenClosedEvent {
}
