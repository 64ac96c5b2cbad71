package app.core;

/**
 * An SBC request of the signed-in user failed.
 */
public class SbcRequestFailedEvent {
}
