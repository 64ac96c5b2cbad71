package app.core;

/**
 * The HTTP call that API interface methods return.
 */
public interface ApiCall2<T> extends HttpCall<T> {

    @Override
    ApiCall2<T> clone();
}
