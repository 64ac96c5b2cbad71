package app.core;

/**
 * Posted when the player alerts were changed elsewhere.
 */
public class NotificationPlayersChangedEvent {
}
