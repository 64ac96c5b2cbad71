/*
 * Process-wide LRU cache of bitmaps keyed by string and sized in kilobytes. Every put goes through
 * putIfAbsent, so an existing entry for a key is kept rather than replaced, and reads and writes
 * lock on the LruCache object. Keys stored with cachePersistent are remembered so removePersistent
 * can drop them together, and system trim callbacks empty or halve the cache.
 */
package app.core;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.ArrayList;

public class BitmapCache implements ComponentCallbacks2 {

    private static BitmapCache instance;
    private LruCache<String, Bitmap> cache;
    private ArrayList<String> persistentKeys = new ArrayList<>();

    private BitmapCache() {
        int memoryCacheSize = AppUtils.calculateMemoryCacheSize();
        // A non-positive configured size falls back to the VM's maximum heap in kilobytes, scaled
        // by the image factor: a 268435456-byte heap gives 262144, and a factor of 0.25 would make
        // the limit 65536 KB.
        if (memoryCacheSize > 0) {
            createCache(memoryCacheSize);
        } else {
            int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) ;
            createCache(Math.round(cacheSize * AppUtils.getImageScale()));
        }
    }

    private static int byteCount(Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    static int byteCountOf(Bitmap bitmap) {
        return byteCount(bitmap);
    }

    public static BitmapCache getInstance() {
        if (null == instance) {
            instance = new BitmapCache();
        }
        return instance;
    }

    private void createCache(int cacheSize) {
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Size is measured in kilobytes, never less than 1
                int size = byteCountOf(bitmap) / 1024;
                return size == 0 ? 1 : size;
            }
        };
    }

    private void trimHalf() {
        if (cache != null) {
            // LruCache.size() is the sum of the sizeOf values, so this halves the stored
            // kilobytes: at 10000 KB, the least recently used entries go until at most 5000
            // remain.
            cache.trimToSize(cache.size() / 2);
        }
    }

    public void cacheNonRemote(String url, Bitmap bitmap) {
        if (url != null && url.startsWith("https://")) {
            return;
        }
        Logger.log("bitmap cache -> " + url);
        putIfAbsent(url, bitmap);
    }

    public void cacheBitmap(String key, Bitmap bitmap) {
        Logger.log("bitmap cache -> " + key);
        putIfAbsent(key, bitmap);
    }

    public void cachePersistent(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            return;
        }
        putIfAbsent(key, bitmap);
        // Each key is listed once; clearAll and remove do not take keys out of this list.
        if (!persistentKeys.contains(key)) {
            persistentKeys.add(key);
        }
    }

    public void clearAll() {
        if (cache != null) {
            cache.evictAll();
        }
    }

    public void removePersistent() {
        for (String key : persistentKeys) {
            remove(key);
        }
    }

    private void putIfAbsent(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            return;
        }
        synchronized (cache) {
            // An existing entry wins, and this get also marks that key as most recently used.
            if (cache.get(key) == null) {
                cache.put(key, bitmap);
            }
        }
    }

    public Bitmap getBitmap(String key) {
        return getCached(key);
    }

    public Bitmap get(String key) {
        return getCached(key);
    }

    public void put(String key, Bitmap bitmap) {
        putIfAbsent(key, bitmap);
    }

    private Bitmap getCached(String key) {
        if (key == null) return null;
        synchronized (cache) {
            Bitmap bitmap = cache.get(key);
            if (bitmap != null) {
                return bitmap;
            }
        }
        return null;
    }

    /**
     * Returns the total size in kilobytes as measured by sizeOf, not the number of bitmaps.
     */
    public int size() {
        return cache.size();
    }

    public void remove(String key) {
        if (key == null) return;
        synchronized (cache) {
            cache.remove(key);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // 60 and 40 are TRIM_MEMORY_MODERATE and TRIM_MEMORY_BACKGROUND: moderate or worse empties
        // the cache, background halves it, and lower levels leave it alone.
        if (level >= 60) {
            clearAll();
            return;
        }
        if (level >= 40) {
            trimHalf();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {}

    @Override
    public void onLowMemory() {}
}
