package app.core;

/**
 * Posted when a notification setting changes, so the push tags are sent again.
 */
public class NotificationSettingsChangedEvent {
}
