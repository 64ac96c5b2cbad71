package app.core;

import java.util.concurrent.TimeUnit;

/**
 * Runs work on the threads it stands for. Work goes through a Worker, which runs its tasks one at a
 * time in the order given and drops those not yet run once disposed.
 */
public abstract class Scheduler {

    public abstract Worker createWorker();

    public abstract static class Worker implements Disposable {

        public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);

        public Disposable schedule(Runnable run) {
            return schedule(run, 0L, TimeUnit.NANOSECONDS);
        }
    }
}
