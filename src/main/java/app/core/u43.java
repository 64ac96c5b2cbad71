package app.core;

/**
 * A container of s43 items: a removes and disposes one, b adds one, c removes one without
 * disposing it. Each returns false when it did nothing.
 */
public interface u43 {
    boolean a(s43 disposable);

    boolean b(s43 disposable);

    boolean c(s43 disposable);
}
