package app.core;

import com.google.android.gms.common.internal.Preconditions;

import java.io.Closeable;

/**
 * Use in try-with-resources so that close always hands the runner back.
 */
final class ThreadOwnershipToken implements Closeable {
    final ExclusiveRunner runner;

    ThreadOwnershipToken(ExclusiveRunner runner, AccessMarker marker) {
        this.runner = runner;
        // Claims the runner for the current thread; fails if another thread already holds it.
        Preconditions.checkState(ExclusiveRunner.ownerThread(runner).getAndSet(Thread.currentThread()) == null);
    }

    @Override
    public final void close() {
        // Clears ownership before releasing, so another thread can take the runner once release
        // runs.
        ExclusiveRunner.ownerThread(this.runner).set(null);
        ExclusiveRunner.release(this.runner);
    }
}
