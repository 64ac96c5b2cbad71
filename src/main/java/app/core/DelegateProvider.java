package app.core;

import androidx.annotation.NonNull;

/**
 * A holder that supply the data after initialization. The data will be sent to all the clients.
 *
 */
class DelegateProvider<T> implements Provider2<T>, LazyHolder<T> {

    private static final LazyHolder.Listener<Object> EMPTY_LISTENER = value -> {

    };

    private static final Provider2<Object> ABSENT_PROVIDER = () -> null;

    /**
     * Volatile so the unlocked reads in addListener and setProvider see a provider published under
     * the lock.
     */
    private volatile Provider2<T> mProvider;
    private Listener<T> mListener;

    private DelegateProvider(LazyHolder.Listener<T> listener, Provider2<T> provider) {
        mListener = listener;
        mProvider = provider;
    }

    /**
     * Creates a {@link DelegateProvider} that wraps a nullable {@link Provider2} for later
     * initialization.
     *
     * <p>{@link #setProvider(Provider2)} can be used later to initialize the provider.
     */
    @SuppressWarnings("unchecked")
    static <T> DelegateProvider<T> empty() {
        return new DelegateProvider<>(
                (LazyHolder.Listener<T>) (LazyHolder.Listener<?>) EMPTY_LISTENER,
                (Provider2<T>) (Provider2<?>) ABSENT_PROVIDER);
    }

    /**
     * Creates a {@link LazyHolder} that wraps the given nullable {@link Provider2}.
     */
    static <T> DelegateProvider<T> forProvider(Provider2<T> provider) {
        return new DelegateProvider<>(null, provider);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addListener(@NonNull LazyHolder.Listener<T> listener) {
        // Fast path: once a provider is set, the listener is called at once without locking.
        Provider2<T> provider = mProvider;
        if (provider != ABSENT_PROVIDER) {
            listener.onValue(provider);
            return;
        }
        synchronized (this) {
            provider = mProvider;
            if (provider != ABSENT_PROVIDER) {
                // Copy the reference for use after the synchronized block.
            } else {
                // Each new listener wraps the previous one, so setProvider calls them all in the
                // order they were added.
                Listener<T> originalListener = mListener;
                mListener = (value) -> {
                    originalListener.onValue(value);
                    listener.onValue(value);
                };
                return;
            }
        }
        // Reached only when setProvider ran between the fast check and the lock.
        if (provider != null)
            listener.onValue(provider);
    }

    /**
     * Only one call is allowed. The listener runs outside the lock, and clearing it sends later
     * addListener calls down the fast path.
     */
    void setProvider(Provider2<T> provider) {
        if (mProvider != ABSENT_PROVIDER)
            throw new IllegalStateException("provide() can be called only once.");

        Listener<T> mCopyListener;
        synchronized (this) {
            mCopyListener = mListener;
            mListener = null;
            mProvider = provider;
        }
        mCopyListener.onValue(provider);
    }

    @Override
    public T get() {
        // On an instance from empty(), this returns null until setProvider is called.
        return mProvider.get();
    }
}
