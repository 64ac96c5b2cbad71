package app.core;

/**
 * Posted a moment after a comment vote, so the lists refresh their vote counts.
 */
public class DelayedRefreshEvent {
}
