/*
 * Minimal queue contract: offer reports success, poll may throw, and the queue can be checked for
 * emptiness and cleared.
 */
package app.core;

public interface SimpleQueue<T> {
    boolean offer(T value);

    T poll() throws Throwable;

    boolean isEmpty();

    void clear();
}
