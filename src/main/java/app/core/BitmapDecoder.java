/*
 * Decodes image bytes into a Bitmap, optionally downsampling by powers of two so the larger side
 * fits a bound, then rotating it by the EXIF orientation read from the same bytes. A first pass
 * reads only the bounds into the options, a second decodes the pixels with the computed sample
 * size, and a null result raises an image decode exception.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 将 {@code byte[]} 中的图像解码为 {@link Bitmap}.
 */
public final class BitmapDecoder {

    /**
     * 解码为 {@link Bitmap}, 通过使用 2 的幂采样压缩到指示的最大尺寸
     *
     * @throws IOException 如果图像不能被解码
     */
    public static Bitmap decodeSampled(byte[] data, int length, @Nullable BitmapFactory.Options decodeOptions, int maxSize) throws IOException {
        // 首先，如果启用，则取样.
        if (maxSize != -1) {
            // When sampling is on and no options were given, the new options are also used for the
            // pixel decode below, so the sample size reaches it.
            if (decodeOptions == null) {
                decodeOptions = new BitmapFactory.Options();
            }
            BitmapFactory.Options optionsWithBounds = decodeOptions;
            optionsWithBounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, length, optionsWithBounds);

            // Example: a 1000x600 image with maxSize 300 starts at 1000, halves to 500 then 250,
            // giving inSampleSize 4.
            int sample = Math.max(optionsWithBounds.outWidth, optionsWithBounds.outHeight);
            optionsWithBounds.inJustDecodeBounds = false;
            optionsWithBounds.inSampleSize = 1;

            while (sample > maxSize) {
                optionsWithBounds.inSampleSize *= 2;
                sample /= 2;
            }
        }

        // 有限样本大小后, 解码 bitmap
        Bitmap result = BitmapFactory.decodeByteArray(data, 0, length, decodeOptions);
        // The options have their sample size reset to 1 after decoding, so reusing them later does
        // not carry this scale.
        if (decodeOptions != null) {
            decodeOptions.inSampleSize = 1;
        }
        if (result == null) {
            throw ImageDecodeException.create("Could not decode image data", new IllegalStateException());
        }

        // 按EXIF方向旋转.
        ExifReader exif;
        // The EXIF reader parses a stream over the whole array, not just the first length bytes.
        try (InputStream is = new ByteArrayInputStream(data)) {
            exif = new ExifReader(is);
        }
        int orientation = exif.getRotationDegrees();
        if (orientation != 0) {
            Matrix m = new Matrix();
            m.postRotate(orientation);
            // Rotation builds a new bitmap from the full source through the matrix, with filtering
            // off.
            result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), m, false);
        }

        return result;
    }
}
