package app.core;

/**
 * Posted when the RPP max popup has been dismissed.
 */
public class PopupDismissedEvent {
}
