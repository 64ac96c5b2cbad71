/*
 * Declares a cache that stores byte ranges of content under string keys. Callers can open a range
 * for reading or writing, get a file to write into, commit that file with its length, release a
 * locked hole span, remove spans, query cached lengths and bytes, and edit per-key content
 * metadata. Listeners are told when spans are added, removed or touched. Failures are thrown as
 * CacheException, which is an IOException, so ordinary I/O handlers also catch them.
 */
package app.core;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

public interface Cache {

    void commitFile(File file, long length) throws CacheException;

    void releaseHoleSpan(CacheSpan holeSpan);

    void applyContentMetadataMutations(String key, ContentMetadataMutations mutations) throws CacheException;

    void removeSpan(CacheSpan span);

    long getCachedLength(String key, long position, long length);

    ContentMetadata getContentMetadata(String key);

    File startFile(String key, long position, long length) throws CacheException;

    CacheSpan startReadWriteBlocking(String key, long position, long length) throws InterruptedException, CacheException;

    @Nullable CacheSpan startReadWrite(String key, long position, long length) throws CacheException;

    long getCachedBytes(String key, long position, long length);

    interface CacheListener {

        void onSpanAdded(Cache cache, CacheSpan span);

        void onSpanRemoved(Cache cache, CacheSpan span);

        void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan);

    }

    /**
     * Thrown when an error is encountered when using a {@link Cache}.
     */
    class CacheException extends IOException {

        public CacheException(String message) {
            super(message);
        }

        public CacheException(Throwable cause) {
            super(cause);
        }

        public CacheException(String message, Throwable cause) {
            super(message, cause);
        }

    }

}
