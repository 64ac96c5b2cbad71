/*
 * Subtype of Provider<T> that declares no methods of its own.
 */
package app.core;

public interface ValueSource<T> extends Provider<T> {
}
