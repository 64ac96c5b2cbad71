package app.core;

/**
 * Posted when the signed-in player's details changed.
 */
public class PlayerUpdatedEvent {
}
