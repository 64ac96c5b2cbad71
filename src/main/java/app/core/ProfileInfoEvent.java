package app.core;

/**
 * Asks for the signed-in user's profile information.
 */
public class ProfileInfoEvent {
}
