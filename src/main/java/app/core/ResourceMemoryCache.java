package app.core;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An LRU memory cache of {@link Resource}s that notifies a listener when a resource is evicted.
 */
public class ResourceMemoryCache extends LruCache<CacheKey, Resource<?>> implements MemoryCache {
    private MemoryCache.ResourceRemovedListener listener;

    /**
     * Sets the initial size of the cache
     *
     * @param size - The initial maximum size of the cache
     */
    public ResourceMemoryCache(long size) {
        super(size);
    }

    @Override
    protected int sizeOf(@Nullable Resource<?> item) {
        // A null item takes the base LruCache size.
        if (item == null) {
            return super.sizeOf(null);
        }

        return item.getSize();
    }

    /**
     * Levels below TRIM_MEMORY_UI_HIDDEN other than RUNNING_CRITICAL, such as RUNNING_LOW, leave
     * the cache as it is. For example, a maximum of 100 trims to 50 on UI_HIDDEN.
     */
    @SuppressLint("InlinedApi")
    @Override
    public void onTrimMemory(int level) {
        // Checked from the highest level down, so BACKGROUND and above never fall through to the
        // halving branch.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            // In the background: clear the whole cache.
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            // UI hidden or memory critical: shrink to half of the maximum size.
            trimToSize(getMaxSize() / 2);
        }
    }

    @Override
    public void setListener(@NonNull MemoryCache.ResourceRemovedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onItemEvicted(@NonNull CacheKey key, @Nullable Resource<?> item) {
        // The listener is optional; items evicted before setListener is called are not reported.
        if (listener != null && item != null) {
            listener.onResourceRemoved(item);
        }
    }
}
