package app.core;

/**
 * A subscription that can be cancelled; the type that subscription holders keep.
 */
public interface Disposable2 extends s43 {
}
