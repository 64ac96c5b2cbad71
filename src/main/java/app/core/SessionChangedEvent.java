package app.core;

/**
 * The signed-in user changed (login, logout, new token); screens that show user data check again.
 */
public class SessionChangedEvent {
}
