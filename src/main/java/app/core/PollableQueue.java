package app.core;

/**
 * Redeclares poll from Queue2 with result type T and adds nothing else.
 */
public interface PollableQueue<T> extends Queue2<T> {
    @Override
    T poll();
}
