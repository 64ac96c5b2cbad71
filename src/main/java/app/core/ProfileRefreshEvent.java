package app.core;

/**
 * Posted when the user's profile changed; the left menu redraws the avatar.
 */
public class ProfileRefreshEvent {
}
