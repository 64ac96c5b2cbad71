package app.core;

/** What a link inside a comment points to. */
public enum LinkType {
    PLAYER,
    SBC,
    OBJECTIVE,
    EVOLUTION,
    UNKNOWN
}
