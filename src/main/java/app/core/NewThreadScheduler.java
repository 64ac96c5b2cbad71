/*
 * A scheduler whose workers are NewThreadWorker instances. Each worker is built from one thread
 * factory: the shared default, or the factory given to the constructor.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends Scheduler {

    private static final RxThreadFactory DEFAULT_THREAD_FACTORY;

    final ThreadFactory threadFactory;

    static {
        // Reads the rx3.newthread-priority system property, defaulting to normal priority, and
        // clamps it to 1..10, so 15 becomes 10 and 0 becomes 1.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger("rx3.newthread-priority", Thread.NORM_PRIORITY)));
        DEFAULT_THREAD_FACTORY = new RxThreadFactory("RxNewThreadScheduler", priority);
    }

    public NewThreadScheduler() {
        this(DEFAULT_THREAD_FACTORY);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new NewThreadWorker(threadFactory);
    }
}
