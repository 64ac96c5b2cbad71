package app.core;

/**
 * Joins FusionSource and Disposable into one type and declares no members of its own.
 */
public interface ItemSourceContract<T> extends FusionSource<T>, Disposable {
}
