/*
 * Base for iterators whose subclasses supply elements one at a time through computeNext and call
 * endOfData to mark the end. hasNext computes the next element on demand and caches it. next hands
 * that element out and resets the state, so the following hasNext computes again.
 */
package app.core;

import java.util.NoSuchElementException;

public abstract class AbstractIterator<T> extends eyd<T> {

    private State state = State.NOT_READY;
    private T nextValue;

    protected AbstractIterator() {
    }

    protected abstract T computeNext();

    private boolean tryToComputeNext() {
        // FAILED is set before computeNext runs, so if computeNext throws, the state stays FAILED
        // instead of NOT_READY.
        state = State.FAILED;
        nextValue = computeNext();
        if (state != State.DONE) {
            state = State.READY;
            return true;
        } else {
            return false;
        }
    }

    protected final T endOfData() {
        state = State.DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        xr9.o(state != State.FAILED);
        switch (state) {
            case DONE:
                return false;
            case READY:
                return true;
            default:
        }
        return tryToComputeNext();
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = State.NOT_READY;
        T result = hn8.a(nextValue);
        nextValue = null;
        return result;
    }

    private enum State {
        READY,
        NOT_READY,
        DONE,
        FAILED
    }
}
