/*
 * Scheduler that runs tasks on one ScheduledExecutorService, built by ExecutorFactory from a
 * thread factory and kept in an AtomicReference. c submits a task directly to that executor, while
 * a() creates workers that share it. Each worker tracks its tasks in a SubscriptionBag so that
 * disposing the worker reaches them all. A rejected submission is passed to SchedulerHooks.onError
 * and returns NoOpDisposable.INSTANCE instead of throwing.
 */
package x;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.core.Disposable;
import app.core.ExecutorFactory;
import app.core.NoOpDisposable;
import app.core.PriorityThreadFactory;
import app.core.ScheduledTask;
import app.core.SchedulerHooks;
import app.core.SubscriptionBag;
import app.core.WorkerTask;

public final class e6c extends ibb {

    final AtomicReference<ScheduledExecutorService> executor; 

    final ThreadFactory factory; 

    static final PriorityThreadFactory threadFactory; 

    /**
     * shutdownExecutor is shut down as soon as it is created, so any task handed to it would be
     * rejected.
     */
    static final ScheduledExecutorService shutdownExecutor; static {
        shutdownExecutor = Executors.newScheduledThreadPool(0);
        shutdownExecutor.shutdown();

        int minimumPriority = Thread.MIN_PRIORITY;
        int maximumPriority = Thread.MAX_PRIORITY;
        int defaultPriority = Thread.NORM_PRIORITY;
        // The priority comes from the system property rx3.single-priority, clamped to
        // Thread.MIN_PRIORITY..Thread.MAX_PRIORITY. A value of 42 becomes 10, and an absent
        // property gives Thread.NORM_PRIORITY, 5.
        int priority = Math.max(minimumPriority, Math.min(maximumPriority, Integer.getInteger("rx3.single-priority", defaultPriority)));

        threadFactory = new PriorityThreadFactory("RxSingleScheduler", priority, true);
    }

    /**
     * Creates a scheduler backed by the shared priority thread factory.
     */
    public e6c() {
        this(threadFactory);
    }

    public e6c(ThreadFactory factory) {
        this.factory = factory;
        executor = new AtomicReference<ScheduledExecutorService>();
        // lazySet stores the executor during construction; every later read goes through
        // executor.get().
        executor.lazySet(createExecutor(factory));
    }

    static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        return ExecutorFactory.create(threadFactory);
    }

    @Override
    public Disposable c(Runnable run, long delay, TimeUnit unit) {
        ScheduledTask task = new ScheduledTask(SchedulerHooks.onSchedule(run));
        try {
            Future<?> f;
            if (delay <= 0L) {
                f = executor.get().submit(task);
            } else {
                f = executor.get().schedule(task, delay, unit);
            }

            task.setFuture(f);
        } catch (RejectedExecutionException ex) {
            SchedulerHooks.onError(ex);
            return NoOpDisposable.INSTANCE;
        }
        return task;
    }

    @Override
    public ibb.b a() {
        return new SingleWorker(executor.get());
    }

    static final class SingleWorker extends ibb.b {
        final ScheduledExecutorService executor;

        final SubscriptionBag tasks;

        volatile boolean disposed;

        SingleWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new SubscriptionBag();
        }

        @Override
        public Disposable c(Runnable run, long delay, TimeUnit unit) {
            // A disposed worker accepts no new tasks and returns the no-op handle.
            if (disposed) {
                return NoOpDisposable.INSTANCE;
            }

            Runnable decoratedRun = SchedulerHooks.onSchedule(run);

            WorkerTask task = new WorkerTask(decoratedRun, tasks);
            // The task joins the bag before it is submitted, so the worker's dispose covers tasks
            // that have not started yet.
            tasks.add(task);

            try {
                Future<?> f;
                if (delay <= 0L) {
                    // The cast selects the Callable overloads of submit and schedule.
                    f = executor.submit((Callable<Object>) task);
                } else {
                    f = executor.schedule((Callable<Object>) task, delay, unit);
                }
                task.setFuture(f);
                return task;
            } catch (RejectedExecutionException ex) {
                // A rejection disposes the whole worker, so every later call to c returns the
                // no-op handle at once.
                dispose();
                SchedulerHooks.onError(ex);
                return NoOpDisposable.INSTANCE;
            }
        }

        @Override
        public void dispose() {
            // The volatile flag lets dispose run the bag's dispose only the first time it finds
            // the worker undisposed.
            if (!disposed) {
                disposed = true;
                tasks.dispose();
            }
        }
    }
}
