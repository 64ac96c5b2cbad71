/*
 * Looks up cached files by CacheKey, stores entries checked by a FileValidator, and Builder may
 * return no cache.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface FileCache {

    interface FileValidator {
        boolean accept(@NonNull File file);
    }

    interface Builder {
        @Nullable
        FileCache build();
    }

    @Nullable
    File getFile(CacheKey key);

    void put(CacheKey key, FileValidator validator);

}
