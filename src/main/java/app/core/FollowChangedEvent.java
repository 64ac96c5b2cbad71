package app.core;

/**
 * The user followed or unfollowed a community hub from a hubs list.
 */
public class FollowChangedEvent {
}
