package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Sets an observer's upstream once. A second upstream is disposed at once and reported, unless the
 * observer was already disposed.
 */
public final class qn3 {

    private qn3() {
    }

    public static boolean c(AtomicReference<Disposable> upstream, Disposable next, Class<?> observer) {
        if (next == null) {
            throw new NullPointerException("next is null");
        }
        if (!upstream.compareAndSet(null, next)) {
            next.dispose();
            if (upstream.get() != a53.DISPOSED) {
                ErrorHooks.onError(new IllegalStateException("It is not allowed to subscribe with a(n) "
                        + observer.getName() + " multiple times."));
            }
            return false;
        }
        return true;
    }
}
