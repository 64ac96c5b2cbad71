package app.core;

/**
 * Posted when a popup dialog was dismissed.
 */
public class DialogDismissedEvent {
}
