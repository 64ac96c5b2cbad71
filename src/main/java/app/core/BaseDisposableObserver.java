package app.core;

import java.util.concurrent.atomic.AtomicReference;

import app.core.a53;
import app.core.lr8;
import app.core.qn3;
import app.core.s43;

public abstract class BaseDisposableObserver<T> implements lr8<T>, s43 {

    final AtomicReference<s43> upstream = new AtomicReference<>();

    @Override
    public final void a(s43 s) {
        // onStart runs only when qn3.c accepts the incoming s43.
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
