/*
 * Tracks resources in use through weak references keyed by d27. A background thread started in the
 * constructor blocks on the reference queue. When a do3 is collected, that thread removes its
 * entry and, if a strong qja was kept, rewraps it in a new do3 and passes it to the listener,
 * which setResourceListener must have set first. Map access is synchronized on this instance.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class ActiveResourceCache {
    final Map<d27, ResourceWeakReference> activeResources = new HashMap<>();
    private final boolean isMemoryCacheable;
    private final ReferenceQueue<do3<?>> referenceQueue = new ReferenceQueue<>();
    private final Executor executor;
    private do3.a listener;
    /**
     * Volatile so the cleaner thread sees shutdown() without taking the lock.
     */
    private volatile boolean shutdown;

    ActiveResourceCache(boolean memoryCacheable) {
        this(memoryCacheable, Executors.newSingleThreadExecutor(new ActiveResourceThreadFactory()));
    }

    ActiveResourceCache(boolean isMemoryCacheable, Executor executor) {
        this.isMemoryCacheable = isMemoryCacheable;
        this.executor = executor;
        // The queue-draining loop occupies the executor's thread until shutdown; with the default
        // single-thread executor, nothing else runs on it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ActiveResourceCache.this.cleanReferenceQueue();
            }
        });
    }

    void shutdown() {
        this.shutdown = true;
        if (this.executor instanceof ExecutorService) {
            ((ExecutorService) this.executor).shutdownNow();
        }
    }

    synchronized void activate(d27 key, do3<?> resource) {
        // An older reference for the same key is reset, so if it still reaches the queue,
        // cleanupResource finds no resource and skips the listener.
        ResourceWeakReference removed = this.activeResources.put(key, new ResourceWeakReference(key, resource, this.referenceQueue, this.isMemoryCacheable));
        if (removed != null) {
            removed.reset();
        }
    }

    void cleanReferenceQueue() {
        // remove() blocks until a reference is enqueued; shutdownNow interrupts it, and the
        // shutdown flag, set first, ends the loop.
        while (!this.shutdown) {
            try {
                cleanupResource((ResourceWeakReference) this.referenceQueue.remove());
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
            }
        }
    }

    synchronized void deactivate(d27 key) {
        ResourceWeakReference removed = this.activeResources.remove(key);
        if (removed != null) {
            removed.reset();
        }
    }

    @Nullable
    synchronized do3<?> get(d27 key) {
        ResourceWeakReference activeRef = this.activeResources.get(key);
        if (activeRef == null) {
            return null;
        }
        do3<?> active = activeRef.get();
        // The referent was collected but not yet drained by the cleaner, so it is cleaned here and
        // null is returned.
        if (active == null) {
            cleanupResource(activeRef);
        }
        return active;
    }

    void setResourceListener(do3.a listener) {
        synchronized (listener) {
            synchronized (this) {
                this.listener = listener;
            }
        }
    }

    void cleanupResource(@NonNull ResourceWeakReference ref) {
        qja<?> resource;
        synchronized (this) {
            this.activeResources.remove(ref.key);
            // There is nothing to pass on when the referent was not cacheable or its qja was
            // dropped by reset or by the memory-cacheable setting.
            if (!ref.isCacheable || ref.resource == null) {
                return;
            }
            resource = ref.resource;
        }
        // The listener is notified outside the lock
        do3<?> newResource = new do3<>(resource, true, false, ref.key, this.listener);
        this.listener.a(ref.key, newResource);
    }

    /**
     * Keeps the key and, when allowed, a strong qja, so the payload outlives collection of the do3
     * wrapper and can reach the listener.
     */
    static final class ResourceWeakReference extends WeakReference<do3<?>> {
        final d27 key;
        final boolean isCacheable;
        @Nullable
        qja<?> resource;

        ResourceWeakReference(@NonNull d27 key, @NonNull do3<?> referent, @NonNull ReferenceQueue<? super do3<?>> queue, boolean isMemoryCacheable) {
            super(referent, queue);
            this.key = wr9.d(key);
            // A strong qja is kept only when referent.e() and isMemoryCacheable are both true; for
            // example, e() true with isMemoryCacheable false leaves it null.
            this.resource = referent.e() && isMemoryCacheable ? wr9.d(referent.d()) : null;
            this.isCacheable = referent.e();
        }

        /**
         * Used on replace and deactivate so this entry never hands its qja to the listener.
         */
        void reset() {
            this.resource = null;
            clear();
        }
    }
}
