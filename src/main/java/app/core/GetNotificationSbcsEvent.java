package app.core;

/**
 * Asks the alerts controller to load the SBC alerts of this device.
 */
public class GetNotificationSbcsEvent {
}
