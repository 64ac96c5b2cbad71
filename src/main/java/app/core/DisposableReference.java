package app.core;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An AtomicReference that wraps a non-null value and becomes null once disposed.
 *
 * @param <T> the contained value type
 */
abstract class DisposableReference<T> extends AtomicReference<T> implements Disposable {

    /**
     * Constructor.
     * @param value the value to hold, not null
     * @throws NullPointerException if value is null
     */
    DisposableReference(T value) {
        super(Objects.requireNonNull(value, "value is null"));
    }

    /**
     * Called with the non-null value when its cleanup should happen.
     * @param value the value to cleanup
     */
    protected abstract void onDispose(T value);

    @Override
    public final void dispose() {
        // The plain read skips the atomic swap once disposed. getAndSet hands the old value to
        // only one of several racing callers, so onDispose runs at most once.
        if (get() != null) {
            T old = getAndSet(null);
            if (old != null) {
                onDispose(old);
            }
        }
    }

    /**
     * Disposal is marked by null, which the constructor never accepts as a starting value.
     */
    public final boolean isDisposed() {
        return get() == null;
    }
}
