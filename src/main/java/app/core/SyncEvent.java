package app.core;

/**
 * Posted when the user's data should be synced with the server again.
 */
public class SyncEvent {
}
