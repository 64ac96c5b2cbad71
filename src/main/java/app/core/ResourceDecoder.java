package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Implementations of this interface decode resources from a source.
 *
 * @param <T> The type of the source the resource will be loaded from.
 * @param <Z> The type of the decoded resource.
 */
public interface ResourceDecoder<T, Z> {
    /**
     * A true result does not guarantee success; decode may still return null.
     */
    boolean handles(@NonNull T source, @NonNull DecodeOptions options) throws IOException;

    /**
     * Returns a non null resource if we successfully decoded the resource, or null if we cannot decode
     * the resource.
     */
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull DecodeOptions options)
            throws IOException;
}
