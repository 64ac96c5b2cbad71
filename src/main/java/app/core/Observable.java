package app.core;

/**
 * The stream type that the API calls and operators return; all its operators are those of uq8.
 */
public abstract class Observable<T> extends uq8<T> {
}
