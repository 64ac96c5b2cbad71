package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Sets an observer's upstream once. A second upstream is disposed at once and reported, unless the
 * observer was already disposed.
 */
public final class EndConsumerHelper {

    private EndConsumerHelper() {
    }

    public static boolean setOnce(AtomicReference<Disposable> upstream, Disposable next, Class<?> observer) {
        if (next == null) {
            throw new NullPointerException("next is null");
        }
        if (!upstream.compareAndSet(null, next)) {
            next.dispose();
            if (upstream.get() != DisposableHelper.DISPOSED) {
                ErrorHooks.onError(new IllegalStateException("It is not allowed to subscribe with a(n) "
                        + observer.getName() + " multiple times."));
            }
            return false;
        }
        return true;
    }
}
