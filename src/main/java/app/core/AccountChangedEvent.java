package app.core;

/**
 * Tells the screens that the signed-in account was left or changed (profile closed or logged out).
 */
public class AccountChangedEvent {
}
