/*
 * Holds an empty static method for places needing a do-nothing call.
 */
package app.core;

public final class NoOpHelper {

    public static void noOp() {

    }
}
