package app.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import com.renvevan.utils.ImageUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;

/**
 * The image data to be processed.
 *
 * @param <T> The type of the image data.
 */
public abstract class ImageInput<T> {
    /**
     * Creates an object to represent the input image.
     *
     * @param image           an {@link ImageProxy} object which holds the
     *                        image pixels and other image and metadata.
     * @param exif            the {@link ExifData} of the input image. Must not be null
     *                        for JPEG images.
     * @param cropRect        the crop rect that has been applied to raw buffer contained
     *                        in the {@code image}.
     * @param rotationDegrees the rotation that needs to applied to the crop rect to get
     *                        the display bitmap.
     * @param sensorToBufferTransform the {@link Matrix} to transform coordinates from
     *                                sensor to buffer.
     * @param cameraCaptureResult     the {@link CameraCaptureResult} attached to
     *                                    {@code image}.
     * @return a {@link ImageInput}.
     */
    @NonNull
    public static ImageInput<ImageProxy> ofImageProxy(
            @NonNull ImageProxy image,
            @Nullable ExifData exif,
            @NonNull Rect cropRect,
            int rotationDegrees,
            @NonNull Matrix sensorToBufferTransform,
            @NonNull CameraCaptureResult cameraCaptureResult) {
        // The size comes from the ImageProxy's own width and height. Use ofImageProxyWithSize when
        // the buffer dimensions do not match the frame size.
        return ofImageProxyWithSize(image, exif, new Size(image.getWidth(), image.getHeight()),
                cropRect, rotationDegrees, sensorToBufferTransform, cameraCaptureResult);
    }

    /**
     * Creates an object to represent the input image with custom {@link Size} instead of
     * the {@link ImageProxy} dimensions.
     */
    @NonNull
    public static ImageInput<ImageProxy> ofImageProxyWithSize(
            @NonNull ImageProxy image,
            @Nullable ExifData exif,
            @NonNull Size size,
            @NonNull Rect cropRect,
            int rotationDegrees,
            @NonNull Matrix sensorToBufferTransform,
            @NonNull CameraCaptureResult cameraCaptureResult) {
        // Only JPEG input requires Exif, and other formats may pass null. The check uses the
        // proxy's own format, which is also the format stored.
        if (ImageFormats.isJpegFormat(image.getFormat())) {
            NonNullUtils.checkNotNull(exif, "JPEG image must have Exif.");
        }
        // The given size is stored as is, with no check against the proxy's width, height or crop
        // rect.
        return new DefaultImageInput<>(image, exif, image.getFormat(), size,
                cropRect, rotationDegrees, sensorToBufferTransform, cameraCaptureResult);
    }

    /**
     * Creates an object to represent the input image.
     *
     * @param bytes           a byte array which holds the
     *                        image pixels
     * @param exif            the {@link ExifData} of the input image.
     * @param format          the format of the input image.
     * @param size            the size of the image frame.
     * @param cropRect        the crop rect that has been applied to raw buffer contained
     *                        in the {@code image}.
     * @param rotationDegrees the rotation that needs to applied to the crop rect to get
     *                        the display bitmap.
     * @param sensorToBufferTransform the {@link Matrix} to transform coordinates from
     *                                sensor to buffer.
     * @param cameraCaptureResult     the {@link CameraCaptureResult} attached to
     *                                    {@code bytes}.
     * @return a {@link ImageInput}.
     */
    @NonNull
    public static ImageInput<byte[]> ofBytes(
            @NonNull byte[] bytes,
            @NonNull ExifData exif,
            int format,
            @NonNull Size size,
            @NonNull Rect cropRect,
            int rotationDegrees,
            @NonNull Matrix sensorToBufferTransform,
            @NonNull CameraCaptureResult cameraCaptureResult) {
        // The caller supplies the format, since a byte array carries none. Exif is required here
        // even for non-JPEG formats.
        return new DefaultImageInput<>(bytes, exif, format, size, cropRect, rotationDegrees,
                sensorToBufferTransform, cameraCaptureResult);
    }

    /**
     * Creates an object to represent a {@link Bitmap} input, using the bitmap's dimensions
     * as the size.
     */
    @NonNull
    public static ImageInput<Bitmap> ofBitmap(
            @NonNull Bitmap bitmap,
            @NonNull ExifData exif,
            @NonNull Rect cropRect,
            int rotationDegrees,
            @NonNull Matrix sensorToBufferTransform,
            @NonNull CameraCaptureResult cameraCaptureResult) {
        // The format is a fixed value, not read from the bitmap. The size is always the bitmap's
        // own width and height.
        return new DefaultImageInput<>(bitmap, exif, 42,
                new Size(bitmap.getWidth(), bitmap.getHeight()), cropRect, rotationDegrees,
                sensorToBufferTransform, cameraCaptureResult);
    }

    /**
     * Gets the image data.
     */
    @NonNull
    public abstract T getPayload();

    /**
     * Gets the encoding format of the image.
     *
     * @see ImageProxy#getFormat()
     */
    public abstract int getFormat();

    /**
     * Gets the size of the image.
     *
     * @see ImageProxy#getWidth()
     * @see ImageProxy#getHeight()
     */
    @NonNull
    public abstract Size getSize();

    /**
     * Gets the crop rect.
     *
     * @see ImageProxy#getCropRect()
     */
    @NonNull
    public abstract Rect getCropRect();

    /**
     * Gets the rotation degrees that need to be applied to {@link #getCropRect()}.
     */
    public abstract int getRotationDegrees();

    /**
     * Gets the sensor-to-buffer transform.
     */
    @NonNull
    public abstract Matrix getSensorToBufferTransform();

    /**
     * Gets the Exif data.
     */
    @Nullable
    public abstract ExifData getExif();

    /**
     * Gets the {@link CameraCaptureResult}
     */
    @NonNull
    public abstract CameraCaptureResult getMetadata();

    /**
     * Returns whether the Image size is equal to the crop rect size.
     */
    public boolean isSizeEqualToCropRect() {
        // Compares against getSize(), which may differ from the buffer. With a 640x480 size, crop
        // Rect(0, 0, 640, 480) gives true and Rect(0, 0, 320, 240) gives false.
        return ImageUtils.isSizeEqualToRect(getCropRect(), getSize());
    }
}
