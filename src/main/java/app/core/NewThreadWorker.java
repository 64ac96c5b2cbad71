/*
 * Runs tasks on one thread made by the given factory, so tasks run one at a time. Each schedule
 * call returns a handle that cancels only its own task, and dispose shuts the executor down once.
 */
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * A worker with a thread of its own; disposing it stops the thread and drops the tasks not yet run.
 */
public class NewThreadWorker extends Scheduler.Worker {

    private final ScheduledExecutorService executor;
    /**
     * Volatile, so a dispose on one thread is seen by schedule on another.
     */
    private volatile boolean disposed;

    public NewThreadWorker(ThreadFactory threadFactory) {
        executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        // After dispose, returns a handle that does nothing instead of submitting.
        if (disposed) {
            return taskDisposable(null);
        }
        try {
            // A zero or negative delay submits at once; otherwise the task waits delay in unit.
            Future<?> f = delay <= 0L ? executor.submit(run) : executor.schedule(run, delay, unit);
            return taskDisposable(f);
        } catch (RejectedExecutionException ex) {
            ErrorHooks.onError(ex);
            return taskDisposable(null);
        }
    }

    private static Disposable taskDisposable(Future<?> future) {
        return () -> {
            if (future != null) {
                // cancel(true) also interrupts the task if it is already running.
                future.cancel(true);
            }
        };
    }

    @Override
    public void dispose() {
        // The flag makes later dispose calls do nothing.
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }
}
