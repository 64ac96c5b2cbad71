package app.core;

/**
 * Posted when a dialog has been shown.
 */
public class DialogShownEvent {
}
