package app.core;

/**
 * The Observable type some API calls return; the same stream as Observable.
 */
public abstract class RequestObservable<T> extends Observable<T> {
}
