package app.core;

/**
 * Asks the screens that show the user (the left menu) to reload the logged-in user.
 */
public class RefreshUserEvent {
}
