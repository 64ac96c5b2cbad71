/*
 * File cache that stores nothing: put does nothing and getFile returns null for every key.
 */
package app.core;

import java.io.File;

public class NullFileStore implements FileCache {

    @Override
    public void put(CacheKey key, FileCache.FileValidator validator) {
    }

    @Override
    public File getFile(CacheKey key) {
        return null;
    }
}
