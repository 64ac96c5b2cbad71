/*
 * Holds a ValueSource given at construction for this BaseValueHolder subclass.
 */
package app.core;

public final class ValueHolder6<T> extends BaseValueHolder<T> {
    private final ValueSource<T> source;

    public ValueHolder6(final ValueSource<T> source) {
        this.source = source;
    }
}
