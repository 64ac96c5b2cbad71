/*
 * Holds one shared instance, and the private constructor blocks creating others.
 */
package app.core;

public final class EmptyPlaceholderSingleton {

    public static final EmptyPlaceholderSingleton instance = new EmptyPlaceholderSingleton();

    private EmptyPlaceholderSingleton() {
    }
}
