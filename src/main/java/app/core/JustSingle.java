/*
 * An Observable that emits one fixed value: get returns it directly, and each subscriber receives
 * it through a ScalarSupport.ScalarDisposable.
 */
package app.core;

public final class JustSingle<T> extends Observable<T> implements ValueSupplier<T> {

    private final T value;

    public JustSingle(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        ScalarSupport.ScalarDisposable<T> sd = new ScalarSupport.ScalarDisposable<>(observer, value);
        // onSubscribe comes before run, so the observer already holds the disposable when emission
        // starts.
        observer.onSubscribe(sd);
        sd.run();
    }
}
