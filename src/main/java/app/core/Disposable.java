package app.core;

/**
 * A subscription that can be cancelled.
 */
public interface Disposable extends Disposable2 {
}
