package app.core;

/**
 * What to do with values that arrive faster than they are consumed.
 */
public enum BackpressureStrategy {
    MISSING,
    ERROR,
    BUFFER,
    DROP,
    LATEST
}
