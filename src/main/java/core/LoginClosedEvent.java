package core;

/**
 * Posted whenever the login dialog closes, whether or not the login succeeded.
 */
public class LoginClosedEvent {
}
