package app.core;

/**
 * Asks the left menu to redraw the user's avatar.
 */
public class AvatarRefreshEvent {
}
