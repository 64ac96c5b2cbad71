package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * DISPOSED marks a Disposable slot whose owner has been disposed; dispose swaps it in and disposes what
 * the slot held.
 */
public enum DisposableHelper implements Disposable {
    DISPOSED;

    public static boolean isDisposed(Disposable d) {
        return d == DISPOSED;
    }

    /**
     * Returns true when this call disposed the slot, false when it was disposed already.
     */
    public static boolean dispose(AtomicReference<Disposable> field) {
        Disposable current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
        // The marker itself holds nothing.
    }
}
