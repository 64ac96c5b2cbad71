/*
 * Turns a held ByteBufferSource into a held byte array by taking the source's buffer and
 * converting it with BufferUtils.toBytes; it does not read the options.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public class ByteBufferDecoder implements ResourceConverter<ByteBufferSource, byte[]> {
    @Override
    @Nullable
    public qja<byte[]> decode(@NonNull qja<ByteBufferSource> source, @NonNull DecodeOptions options) {
        ByteBuffer buffer = source.get().getBuffer();
        return new BytesHolder(BufferUtils.toBytes(buffer));
    }
}
