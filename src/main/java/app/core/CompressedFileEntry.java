/*
 * Session file backed by a file on disk, named by a cache key and tagged with a content type.
 * toCacheEntry reads the whole file through getStream, gzips it in memory and wraps the bytes in a
 * report response whose filename is the cache key. A missing file, a path that is not a regular
 * file, or an I/O error makes the bytes null, and toCacheEntry then returns null instead of
 * throwing.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

class CompressedFileEntry implements SessionFile {
    @NonNull
    private final File file;
    @NonNull
    private final String contentType;
    @NonNull
    private final String cacheKey;

    CompressedFileEntry(@NonNull String cacheKey, @NonNull String contentType, @NonNull File file) {
        this.cacheKey = cacheKey;
        this.contentType = contentType;
        this.file = file;
    }

    /**
     * Returns the gzip of the full file contents, or null when the file can't be opened or reading
     * fails; the whole result is held in memory.
     */
    @Nullable
    private byte[] readGzipped() {
        try (InputStream inputStream = getStream()) {
            byte[] buffer = new byte[8192];

            try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {

                // The null check sits inside the inner try, so the two output streams are still
                // closed; a null resource in try-with-resources is skipped on close.
                if (inputStream == null) {
                    return null;
                }

                int bytesRead;
                // Copies in 8 KB chunks until read reports end of stream with -1.
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    gzipOutputStream.write(buffer, 0, bytesRead);
                }

                // finish writes the gzip trailer before the bytes are taken; close runs only after
                // the return value is computed, so without it the array would hold truncated gzip
                // data.
                gzipOutputStream.finish();

                return outputStream.toByteArray();
            }
        } catch (IOException ignored) {
            // Ignore
        }

        return null;
    }

    @Override
    @Nullable
    public SessionReport.Files.Response toCacheEntry() {
        byte[] body = readGzipped();

        if (body != null) {
            return SessionReport.Files.Response.builder()
                    .setContents(body)
                    .setFilename(cacheKey)
                    .build();

        }

        return null;
    }

    @Override
    @NonNull
    public String getContentType() {
        return contentType;
    }

    @Override
    @Nullable
    public InputStream getStream() {
        // Directories and missing paths give null rather than an exception; the caller owns the
        // returned stream and must close it.
        if (file.exists() && file.isFile()) {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException ignored) {
                // Ignore, return null
            }
        }

        return null;
    }

}
