package app.core;

/**
 * Posted when the user has logged out.
 */
public class LogoutEvent {
}
