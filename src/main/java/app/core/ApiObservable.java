package app.core;

/**
 * The Observable type some API calls return; the same stream as Observable.
 */
public abstract class ApiObservable<T> extends Observable<T> {
}
