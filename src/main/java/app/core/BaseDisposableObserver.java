package app.core;

import java.util.concurrent.atomic.AtomicReference;

import app.core.a53;
import app.core.qn3;

public abstract class BaseDisposableObserver<T> implements Observer<T>, Disposable {

    final AtomicReference<Disposable> upstream = new AtomicReference<>();

    @Override
    public final void onSubscribe(Disposable s) {
        // onStart runs only when qn3.c accepts the incoming Disposable.
        if (qn3.c(this.upstream, s, getClass())) {
            onStart();
        }
    }

    /**
     * Hook for subclasses; it is empty by default.
     */
    protected void onStart() {
    }

    @Override
    public final void dispose() {
        a53.dispose(this.upstream);
    }

}
