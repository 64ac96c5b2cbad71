/*
 * Computes a provider's value at most once, on the first get, and caches it; the private UNSET
 * sentinel means a null result is cached too.
 */
package app.core;

public class LazyValue2<T> implements Provider2<T> {
    private static final Object UNSET = new Object();
    private volatile Provider2<T> provider;
    /**
     * Volatile so a thread that skips the lock sees the value another thread stored.
     */
    private volatile Object value = UNSET;

    public LazyValue2(Provider2<T> provider) {
        this.provider = provider;
    }

    // Double-checked locking; the provider is released once the value is created
    @Override
    public T get() {
        if (value == UNSET) {
            synchronized (this) {
                if (this.value == UNSET) {
                    value = provider.get();
                    provider = null;
                }
            }
        }
        return (T) value;
    }

}
