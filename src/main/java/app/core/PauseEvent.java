package app.core;

/**
 * Posted sticky when the main window pauses.
 */
public class PauseEvent {
}
