package app.core;

/**
 * Supplies a value.
 */
public interface ValueProvider<T> {
    T get();
}
