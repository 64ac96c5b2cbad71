package app.core;

/**
 * The device is online again after a presenter found it offline.
 */
public class ConnectionRestoredEvent {
}
