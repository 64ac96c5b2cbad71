package app.core;

/**
 * Receives a stream's signals: a with the upstream's s43 first, then any number of onNext, then at
 * most one of onError or onComplete.
 */
public interface lr8<T> {
    void a(s43 d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
