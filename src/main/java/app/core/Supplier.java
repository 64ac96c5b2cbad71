/*
 * Generic single-method interface that yields a value of type T on demand.
 */
package app.core;

public interface Supplier<T> {
    T get();
}
