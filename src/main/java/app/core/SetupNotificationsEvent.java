package app.core;

/**
 * Asks the alerts controller to set up push notifications, as after the app comes back.
 */
public class SetupNotificationsEvent {
}
