package app.core;

/**
 * Raised after the user left for register or login, so the login state is read again.
 */
public class LoginRefreshEvent {
}
