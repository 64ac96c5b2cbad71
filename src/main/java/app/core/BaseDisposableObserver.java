/*
 * Base observer that keeps its single upstream Disposable in an atomic reference, gives subclasses
 * an onStart hook, and cancels that upstream when dispose is called.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;


public abstract class BaseDisposableObserver<T> implements Observer<T>, Disposable {

    final AtomicReference<Disposable> upstream = new AtomicReference<>();

    @Override
    public final void onSubscribe(Disposable s) {
        // onStart runs only when EndConsumerHelper.setOnce accepts the incoming Disposable.
        if (EndConsumerHelper.setOnce(this.upstream, s, getClass())) {
            onStart();
        }
    }

    protected void onStart() {
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
    }

}
