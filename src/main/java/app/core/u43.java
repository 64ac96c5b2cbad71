package app.core;

/**
 * A container of Disposable items: a removes and disposes one, b adds one, c removes one without
 * disposing it. Each returns false when it did nothing.
 */
public interface u43 {
    boolean a(Disposable disposable);

    boolean b(Disposable disposable);

    boolean c(Disposable disposable);
}
