package app.core;

/**
 * The stream type some API calls declare; all its operators are those of Observable.
 */
public abstract class RequestObservable<T> extends Observable<T> {
}
