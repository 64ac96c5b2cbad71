package app.core;

/**
 * Asks the alerts controller to load the market alerts of this device.
 */
public class GetNotificationMarketsEvent {
}
