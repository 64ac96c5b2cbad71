package app.core;

/**
 * onSuccess hands over a Disposable2, while failures arrive as the Throwable.
 */
public interface ResultCallback5<T> {
    void onSuccess(Disposable2 disposable);

    void onError(Throwable throwable);
}
