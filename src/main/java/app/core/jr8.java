package app.core;

/**
 * A source of values that an Observer can subscribe to.
 */
public interface jr8<T> {
    void a(Observer<? super T> observer);
}
