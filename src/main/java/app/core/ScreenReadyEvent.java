package app.core;

/**
 * Posted on the event bus; carries no data.
 */
public class ScreenReadyEvent {
}
