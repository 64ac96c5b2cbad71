/*
 * Returns the error held by an ErrorHolder, using its getError method.
 */
package app.core;

public final class ThrowableUtils {
    public static Throwable getThrowable(ErrorHolder holder) {
        return holder.getError();
    }
}
