package app.core;

/**
 * Asks the login screens to go back to their starting state.
 */
public class LoginScreenEvent {
}
