package app.core;

/**
 * Joins FusionSource and Disposable2 into one type and declares no members of its own.
 */
public interface ItemSourceContract<T> extends FusionSource<T>, Disposable2 {
}
