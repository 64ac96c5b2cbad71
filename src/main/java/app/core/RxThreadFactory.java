/*
 * Builds the threads for schedulers. The only shared state is the counter, which every newThread
 * call advances, so numbering runs across the factory's whole life.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Makes daemon threads named prefix-1, prefix-2, ... with the given priority.
 */
public final class RxThreadFactory implements ThreadFactory {

    private final String prefix;
    private final int priority;
    /**
     * incrementAndGet is atomic, so concurrent newThread calls never get the same number.
     */
    private final AtomicLong counter = new AtomicLong();

    public RxThreadFactory(String prefix, int priority) {
        this.prefix = prefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, prefix + "-" + counter.incrementAndGet());
        t.setPriority(priority);
        // Daemon threads do not keep the process alive on their own.
        t.setDaemon(true);
        return t;
    }
}
