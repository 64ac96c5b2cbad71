package app.core;

import java.util.List;

/**
 * The CompositeException that CompositeDisposable throws when two or more items fail to dispose.
 */
public final class ry1 extends CompositeException {

    public ry1(List<Throwable> errors) {
        super(errors);
    }
}
