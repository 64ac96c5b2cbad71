package app.core;

/**
 * onSuccess hands over a Disposable, while failures arrive as the Throwable.
 */
public interface ResultCallback5<T> {
    void onSuccess(Disposable disposable);

    void onError(Throwable throwable);
}
