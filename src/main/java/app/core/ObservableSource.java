package app.core;

/**
 * A source of values that an Observer can subscribe to.
 */
public interface ObservableSource<T> {
    <E extends Observer<? super T>> E subscribe(E observer);
}
