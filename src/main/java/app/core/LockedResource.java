/*
 * Wraps a resource so that recycling can be put off while it is locked, and reuses the wrappers
 * from a shared pool. obtain takes a wrapper from the pool and starts it locked. A recycle call
 * while locked only marks a pending release. unlock clears the lock and, if a release is pending,
 * recycles the wrapped resource and returns the wrapper to the pool. Both recycle and unlock are
 * synchronized on the wrapper, so the two flags change together.
 */
package app.core;

import androidx.annotation.NonNull;

/**
 * A resource wrapper that defers recycling of the wrapped {@link Resource} until it is unlocked.
 *
 * @param <Z> The type of data returned by the wrapped {@link Resource}.
 */
final class LockedResource<Z> implements Resource<Z>, PoolFactory.Poolable {
    /**
     * The pool is shared by all type arguments, which is why obtain casts the acquired wrapper.
     */
    private static final ObjectPool<LockedResource<?>> POOL =
            PoolFactory.createPool(20, new PoolFactory.Factory<LockedResource<?>>() {
                @Override
                public LockedResource<?> create() {
                    return new LockedResource<>();
                }
            });

    private final StateChecker stateVerifier = StateChecker.newInstance();
    private Resource<Z> resource;
    private boolean isLocked;
    private boolean isPendingRelease;

    @SuppressWarnings("unchecked")
    @NonNull
    static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
        LockedResource<Z> result = Preconditions3.checkNotNull((LockedResource<Z>) POOL.acquire());
        result.init(resource);
        return result;
    }

    /**
     * A wrapper taken from the pool may still carry flags from its last use, so both flags are
     * reset here.
     */
    private void init(Resource<Z> resource) {
        isPendingRelease = false;
        isLocked = true;
        this.resource = resource;
    }

    /**
     * The wrapped resource is cleared before the wrapper goes back to the pool, so the pool holds
     * no reference to it.
     */
    private void release() {
        resource = null;
        POOL.release(this);
    }

    @NonNull
    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @NonNull
    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        stateVerifier.checkState();
        isPendingRelease = true;
        // For example, recycle while locked only sets the pending flag. A later unlock then lands
        // here with isLocked false, recycles the resource, and releases the wrapper.
        if (!isLocked) {
            resource.recycle();
            release();
        }
    }

    synchronized void unlock() {
        stateVerifier.checkState();
        if (!isLocked) {
            // A second unlock throws, so each obtain allows exactly one unlock.
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        if (isPendingRelease) {
            // This nested call on the same monitor works because Java monitors are reentrant.
            recycle();
        }
    }

    @NonNull
    @Override
    public StateChecker getStateChecker() {
        return stateVerifier;
    }
}
