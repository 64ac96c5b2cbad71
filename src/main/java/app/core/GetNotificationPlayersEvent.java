package app.core;

/**
 * Asks the alerts controller to load the player price alerts of this device.
 */
public class GetNotificationPlayersEvent {
}
