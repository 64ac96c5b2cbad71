package app.core;

/**
 * Source of the current time in milliseconds.
 */
public interface Clock4 {
    /**
     * Returns the current time in milliseconds, like {@link System#currentTimeMillis()}.
     */
    long currentTimeMillis();
}
