package app.core;

/**
 * Posted when the user signs out of the site account.
 */
public class LogoutSiteEvent {
}
