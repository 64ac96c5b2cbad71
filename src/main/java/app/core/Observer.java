package app.core;

/**
 * The observer that Observable.subscribeActual receives. onSubscribe is the same signal as a.
 */
public interface Observer<T> extends lr8<T> {

    default void onSubscribe(Disposable d) {
        a(d);
    }
}
