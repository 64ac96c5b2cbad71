package app.core;

/**
 * Asks DialogEventHandler for the login prompt shown before marking something completed.
 */
public class LoginRequiredEvent {
}
