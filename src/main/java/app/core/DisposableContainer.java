package app.core;

/**
 * A container of Disposable items: remove removes and disposes one, add adds one, delete removes one
 * without disposing it. Each returns false when it did nothing.
 */
public interface DisposableContainer {
    boolean remove(Disposable disposable);

    boolean add(Disposable disposable);

    boolean delete(Disposable disposable);
}
