package app.core;

/**
 * The stream type some API calls declare; all its operators are those of uq8.
 */
public abstract class RequestObservable<T> extends Observable<T> {
}
