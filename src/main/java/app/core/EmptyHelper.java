/*
 * Holds a static method that does nothing when called.
 */
package app.core;

public final class EmptyHelper {

    public static void doNothing() {
    }
}
