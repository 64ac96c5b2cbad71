package app.core;

/**
 * Redeclares poll from SimpleQueue with result type T and adds nothing else.
 */
public interface PollableQueue<T> extends SimpleQueue<T> {
    @Override
    T poll();
}
