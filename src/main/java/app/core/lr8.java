package app.core;

/**
 * Receives a stream's signals: a with the upstream's Disposable first, then any number of onNext, then at
 * most one of onError or onComplete.
 */
public interface lr8<T> {
    void a(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
