package app.core;

/**
 * A provider that caches the value returned by a delegate.
 */
public final class ScopedProvider<T> implements Provider<T> {
    /**
     * Private sentinel, so a delegate that returns null still counts as set.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Object value = UNINITIALIZED;
    /**
     * Cleared after the first get so the delegate can be garbage collected.
     */
    private volatile Provider<T> provider;

    private ScopedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    public static <P extends Provider<T>, T> Provider<T> of(P provider) {
        NullChecks.checkNotNull(provider);
        // An existing ScopedProvider is returned as is instead of being cached a second time.
        return (provider instanceof ScopedProvider) ? provider : new ScopedProvider<T>(provider);
    }

    @Override
    public T get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            // Double-checked initialization; the delegate is dropped once the value is set.
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // Passes the field, not the local, so a value set by a recursive get on this
                    // thread is detected.
                    value = resolveScopedValue(value, result);
                    provider = null;
                }
            }
        }

        return (T) result;
    }

    /**
     * Resolves a scoped value: the already-set value may be {@link #UNINITIALIZED}} or
     * equal to the new value. In all other cases, an exception should be thrown.
     */
    public static Object resolveScopedValue(Object alreadySetValue, Object newValue) {
        // Only the identical instance (==) is accepted; an equal but distinct object throws.
        if (alreadySetValue == UNINITIALIZED) {
            return newValue;
        } else if (alreadySetValue == newValue) {
            return alreadySetValue;
        } else {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + alreadySetValue
                            + " & "
                            + newValue
                            + ". This is likely due to a "
                            + "circular dependency.");
        }
    }

}
