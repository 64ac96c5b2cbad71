/*
 * Holds a named byte payload with its content type and exposes it two ways: gzip-compressed into a
 * cache file entry, or raw as an input stream. A null or empty payload gives null from both paths.
 * The array is kept as given, and toResponse compresses it again on every call.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

class GzipPayload implements Payload {

    @NonNull
    private final String filename;
    @NonNull
    private final String contentType;
    @Nullable
    private final byte[] payload;


    GzipPayload(@NonNull String filename, @NonNull String contentType, @Nullable byte[] payload) {
        this.filename = filename;
        this.contentType = contentType;
        this.payload = payload;
    }

    /**
     * Returns null for empty input or on an IOException. finish() writes the gzip trailer before
     * toByteArray, so the returned bytes form a complete stream even though the streams are closed
     * only after the return value is computed.
     */
    @Nullable
    private byte[] compress() {
        if (isEmpty()) {
            return null;
        }

        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
             GZIPOutputStream zip = new GZIPOutputStream(byteArrayOutputStream)) {
            zip.write(payload);
            zip.finish();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            return null;
        }

    }

    private boolean isEmpty() {
        return payload == null || payload.length == 0;
    }

    /**
     * Null when compression produces nothing, so callers must handle a missing entry.
     */
    @Override
    @Nullable
    public CacheSource.Files.FileEntry toResponse() {
        byte[] data = compress();
        if (data == null) {
            return null;
        }

        return CacheSource.Files.FileEntry.builder()
                .setContents(data)
                .setFilename(filename)
                .build();
    }

    @Override
    @NonNull
    public String getContentType() {
        return this.contentType;
    }

    /**
     * Each call returns a fresh stream over the uncompressed bytes, starting at the beginning.
     */
    @Override
    @Nullable
    public InputStream getStream() {
        if (isEmpty()) {
            return null;
        }
        return new ByteArrayInputStream(payload);
    }
}
