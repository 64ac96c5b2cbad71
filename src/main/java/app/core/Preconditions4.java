package app.core;

/**
 * Static guard helpers. Each one either returns normally or throws an unchecked exception, so
 * callers need no throws clause.
 */
public final class Preconditions4 {

    /**
     * Returns its argument unchanged.
     * Throws a NullPointerException if the object is null.
     *
     * @param obj the Object to check
     * @return the same reference
     */
    public static <T> T requireInstance(T obj) {
        // getClass() is called only to dereference obj, so a null argument throws a
        // NullPointerException with no message here. The result is discarded.
        obj.getClass();
        return obj;
    }

    /**
     * Checks if the given condition is <tt>true</tt>; if not, throws a {@link IllegalStateException}.
     * @param condition the condition to check
     * @param message the message to include when throwing
     */
    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Check that an argument is not null; if it is, throw a {@link NullPointerException}.
     *
     * @param ref     the reference to check
     * @param message the message to include in the NullPointerException
     * @param <T>     the type of the reference
     */
    public static <T> T requireNotNull(T ref, String message) {
        if (ref == null) {
            throw new NullPointerException(message);
        }

        return ref;
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param condition a boolean expression
     * @param message   the exception message to use if the check fails
     * @throws IllegalArgumentException if {@code condition} is false
     */
    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
