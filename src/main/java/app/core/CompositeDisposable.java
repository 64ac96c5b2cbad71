package app.core;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;


/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Default constructor.
     */
    public CompositeDisposable() {
    }

    /**
     * Atomically removes the given Disposable from the container and
     * disposes it.
     * <p>
     * If the Disposable wasn't in the container, it will not be disposed.
     * @param disposable the Disposable to remove and dispose, not null
     * @return true if the operation was successful
     */
    @Override
    public boolean remove(Disposable disposable) {
        // delete returns false both when the item is absent and when the container is already disposed,
        // so in either case nothing is disposed here.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Atomically adds the given Disposable to the container, or disposes it if the
     * container has already been disposed.
     * @param disposable the disposable to add, not null
     * @return true if the disposable was added, false if the container has been disposed
     */
    @Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "d is null");
        // The unlocked read of the volatile flag is a fast path. It is checked again under the
        // lock because dispose may set it in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> set = this.disposables;
                    // The list is created on the first add and is touched only while holding this
                    // lock. Duplicates are kept, so the same item can be present twice.
                    if (set == null) {
                        set = new LinkedList<>();
                        this.disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is disposed, so the caller's item never outlives it.
        disposable.dispose();
        return false;
    }

    /**
     * Atomically removes the given Disposable value from the container.
     * @param disposable the disposable to remove
     * @return true if the operation was successful
     */
    @Override
    public boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            List<Disposable> set = disposables;
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the first call swaps the list out under the lock. Items are disposed after the lock is
     * released, so other threads calling add or remove are not held while callbacks run.
     */
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    /**
     * Every item is disposed even if some throw. One error is rethrown through
     * ExceptionHelper.wrapOrThrow, and two or more are thrown together as one CompositeException.
     */
    void disposeAll(List<Disposable> set) {
        if (set != null) {
            List<Throwable> errors = null;
            for (Disposable o : set) {
                try {
                    o.dispose();
                } catch (Throwable ex) {
                    FatalErrors.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
            if (errors != null) {
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    /**
     * Written only under the lock, but volatile so the unlocked fast-path reads see the latest
     * value.
     */
    volatile boolean disposed;
    /**
     * Guarded by this. It is null until the first add and null again after dispose.
     */
    List<Disposable> disposables;

}
