package app.core

/**
 * A value that may be initialized on first access.
 */
public interface LazyValue<T> {
    /**
     * Returns the value.
     */
    public fun getValue(): T

    /**
     * Returns `true` if the value has been initialized.
     */
    public fun isInitialized(): Boolean
}
