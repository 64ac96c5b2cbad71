/*
 * Abstract holder of a cache source, a name and a file. create builds the CachedFileImpl instance.
 */
package app.core;

import androidx.annotation.NonNull;

import java.io.File;

public abstract class CachedFile {

    @NonNull
    public static CachedFile create(CacheSource source, String name, File file) {
        return new CachedFileImpl(source, name, file);
    }

    public abstract CacheSource getSource();

    public abstract File getFile();

    public abstract String getName();
}
