package app.core;

/**
 * The HTTP call that some API interface methods return (see ApiCall2).
 */
public interface tl0<T> extends ApiCall2<T> {

    @Override
    tl0<T> clone();
}
