package app.core;

/**
 * Holds a screen's running subscriptions. clear disposes those held and keeps accepting new ones;
 * dispose also refuses (and disposes) any added later.
 */
public final class SubscriptionBag implements Disposable {

    private CompositeDisposable current = new CompositeDisposable();
    private volatile boolean disposed;

    public boolean add(Disposable disposable) {
        return current().add(disposable);
    }

    public void clear() {
        CompositeDisposable old;
        synchronized (this) {
            old = current;
            if (!disposed) {
                current = new CompositeDisposable();
            }
        }
        old.dispose();
    }

    @Override
    public void dispose() {
        disposed = true;
        current().dispose();
    }

    private synchronized CompositeDisposable current() {
        return current;
    }
}
