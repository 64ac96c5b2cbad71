package app.core;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

/**
 * Searches a file cache for an entry that matches any source key paired with any resource class,
 * then starts a load from the first file that one of its loaders can handle. d() walks the
 * key-by-class grid, building a tja key for each pair and asking helper.d().b for a file. On a hit
 * it takes that file's loaders and tries them in order. The indexes are fields, so a later call to
 * d() resumes after the last pair and loader tried. The started load reports back through f or c,
 * which pass the outcome to callback tagged RESOURCE_DISK_CACHE.
 */
class CacheFileFetcher implements sg2, rg2.a<Object> {
    private final aj2<?> helper;
    private final sg2.a callback;
    private int sourceIndex;
    /**
     * Starts at -1 so the first step of the search loop moves it to index 0.
     */
    private int loaderIndex = -1;
    private d27 sourceKey;
    private List<xz7<File, ?>> loaders;
    private int loaderPosition;
    private volatile xz7.a<?> loadData;
    private File cacheFile;
    private tja cacheKey;

    CacheFileFetcher(aj2<?> helper, sg2.a callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public boolean d() {
        List<d27> keys = helper.c();
        if (keys.isEmpty()) {
            return false;
        } else {
            List<Class<?>> resourceClasses = helper.m();
            if (resourceClasses.isEmpty()) {
                // An empty class list is accepted only when the target type is File; any other
                // target throws.
                if (File.class.equals(helper.q())) {
                    return false;
                } else {
                    throw new IllegalStateException("Failed to find any load path from " + this.helper.i() + " to " + this.helper.q());
                }
            } else {
                // Runs until a file with untried loaders is found. A cache miss leaves loaders as
                // they were, so the search keeps going. With 2 keys and 3 classes, at most 6 pairs
                // are tried in all before false is returned.
                while (this.loaders == null || !this.getDataClass()) {
                    ++this.loaderIndex;
                    if (this.loaderIndex >= resourceClasses.size()) {
                        ++this.sourceIndex;
                        if (this.sourceIndex >= keys.size()) {
                            return false;
                        }

                        this.loaderIndex = 0;
                    }

                    d27 sourceId = keys.get(this.sourceIndex);
                    Class<?> resourceClass = resourceClasses.get(this.loaderIndex);
                    wod<?> transformation = helper.r(resourceClass);
                    this.cacheKey = new tja(this.helper.b(), sourceId, this.helper.o(), this.helper.s(), this.helper.f(), transformation, resourceClass, this.helper.k());
                    this.cacheFile = this.helper.d().b(this.cacheKey);
                    if (this.cacheFile != null) {
                        this.sourceKey = sourceId;
                        this.loaders = this.helper.j(this.cacheFile);
                        this.loaderPosition = 0;
                    }
                }

                boolean started = false;
                // Cleared so that a pass which starts nothing leaves no stale value for cancel.
                this.loadData = null;

                while (!started && this.getDataClass()) {
                    this.loadData = this.loaders.get(this.loaderPosition++).b(this.cacheFile, this.helper.s(), this.helper.f(), this.helper.k());
                    // A loader counts only when it returns data whose class the helper's t check
                    // accepts. The first such loader is started with this object as its callback
                    // and the loop stops, with loaderPosition already past it for a later call.
                    if (this.loadData != null && this.helper.t(this.loadData.c.a())) {
                        started = true;
                        this.loadData.c.d(this.helper.l(), this);
                    }
                }

                return started;
            }
        }
    }

    // True while there are loaders left to try for the current cache file.
    private boolean getDataClass() {
        return this.loaderPosition < this.loaders.size();
    }

    @Override
    public void cancel() {
        // Reads the volatile field once so the null check and the cancel act on the same value.
        xz7.a<?> local = this.loadData;
        if (local != null) {
            local.c.cancel();
        }

    }

    @Override
    public void f(Object data) {
        // Reports the key of the source that produced the hit together with the cache key it was
        // found under.
        this.callback.b(this.sourceKey, data, this.loadData.c, fh2.RESOURCE_DISK_CACHE, this.cacheKey);
    }

    @Override
    public void c(@NonNull Exception e) {
        this.callback.a(this.cacheKey, e, this.loadData.c, fh2.RESOURCE_DISK_CACHE);
    }
}
