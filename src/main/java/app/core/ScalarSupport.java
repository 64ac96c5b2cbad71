/*
 * Holds ScalarDisposable, a one-shot task that pushes a single value and then completion to an
 * observer.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Emission of a single known value.
 */
public final class ScalarSupport {

    private ScalarSupport() {
    }

    /**
     * run emits the value and completes, unless the observer disposed this first.
     */
    public static final class ScalarDisposable<T> extends AtomicBoolean implements Disposable, Runnable {

        private final Observer<? super T> observer;
        private final T value;
        private volatile boolean disposed;

        public ScalarDisposable(Observer<? super T> observer, T value) {
            this.observer = observer;
            this.value = value;
        }

        @Override
        public void run() {
            // The inherited AtomicBoolean flips from false to true only once, so a repeated or
            // concurrent run returns without emitting again.
            if (!compareAndSet(false, true)) {
                return;
            }
            if (!disposed) {
                observer.onNext(value);
            }
            // Checked again after onNext, so a dispose made inside onNext stops onComplete.
            if (!disposed) {
                observer.onComplete();
            }
        }

        @Override
        public void dispose() {
            disposed = true;
        }
    }
}
