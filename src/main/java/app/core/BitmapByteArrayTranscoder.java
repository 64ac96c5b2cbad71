/*
 * Compresses a held Bitmap into a byte array using a fixed format and quality, then releases the
 * source resource.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

/**
 * 一个将 {@link Bitmap} 转换为系统字节数组的 {@link ResourceConverter}.
 */
public class BitmapByteArrayTranscoder implements ResourceConverter<Bitmap, byte[]> {
    private final Bitmap.CompressFormat format;
    private final int quality;

    /**
     * 构造默认的Transcoder，以 JPEG 格式编码图像，质量 = 100
     */
    public BitmapByteArrayTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    /**
     * 构造Transcoder，使用给定的格式和质量值编码图像
     */
    public BitmapByteArrayTranscoder(@NonNull Bitmap.CompressFormat format, int quality) {
        // Quality is passed straight to Bitmap.compress, which takes values from 0 to 100.
        this.format = format;
        this.quality = quality;
    }

    @Override
    @Nullable
    public ResourceHolder<byte[]> transcode(@NonNull ResourceHolder<Bitmap> resource, @NonNull DecodeOptions decodeOptions) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        resource.get().compress(format, quality, baos);
        // recycle is called only after compress has written every byte to the stream, and the
        // bytes are copied out afterwards.
        resource.recycle();
        return new ByteArrayResource(baos.toByteArray());
    }
}
