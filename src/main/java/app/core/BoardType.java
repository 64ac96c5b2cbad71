package app.core;

/**
 * The leaderboards a user is ranked on.
 */
public enum BoardType {
    XP,
    KARMA,
    STREAK
}
