/*
 * Supplies a static method that does nothing, for callers that need an action with no effect.
 */
package app.core;

public final class EmptyActions {

    public static void doNothing() {

    }
}
