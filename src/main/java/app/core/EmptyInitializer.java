/*
 * init has an empty body, so calling it has no effect.
 */
package app.core;

public final class EmptyInitializer {

    public static void init() {
    }
}
