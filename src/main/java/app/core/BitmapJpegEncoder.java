/*
 * Compresses a bitmap-backed image input into JPEG bytes and wraps them in a new byte-array input
 * that keeps the source's Exif, size, crop rect, rotation, sensor transform and metadata. Callers
 * build a Request from a bitmap input and a quality, and apply reads both back from it. The output
 * is tagged JPEG_R on Android 14 and later when the bitmap has a gainmap, and plain JPEG
 * otherwise.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.os.Build;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

/**
 * Transforms an Android Bitmap into a JPEG byte array.
 *
 * <p>It will generate JPEGs that contain Gainmap metadata on Android U+ when the source
 * Bitmap contains Gainmap data.
 */
class BitmapJpegEncoder
    implements ProcessingStep<BitmapJpegEncoder.Request, ImageInput<byte[]>> {

  /**
   * The SDK check comes first so that hasGainmap, which exists only from API 34, is never called
   * on older devices.
   */
  private static int getEncodeFlags(@NonNull Bitmap bitmap) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        && GainmapChecker.hasGainmap(bitmap)) {
      // JPEG with an embedded gainmap.
      return ImageFormat.JPEG_R;
    }
    return ImageFormat.JPEG;
  }

  @NonNull
  @Override
  public ImageInput<byte[]> apply(@NonNull Request request) throws CaptureException {
    ImageInput<Bitmap> srcImage = request.getBitmap();
    // Quality is passed straight to Bitmap.compress, which expects a value from 0 to 100.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    srcImage
        .getPayload()
        .compress(
            Bitmap.CompressFormat.JPEG,
            request.getQuality(),
            baos);
    byte[] jpegBytes = baos.toByteArray();
    // The source must carry Exif: requireNonNull throws NullPointerException after compression but
    // before the output is built.
    return ImageInput.ofBytes(
        jpegBytes,
        Objects.requireNonNull(srcImage.getExif()),
        getEncodeFlags(srcImage.getPayload()),
        srcImage.getSize(),
        srcImage.getCropRect(),
        srcImage.getRotationDegrees(),
        srcImage.getSensorToBufferTransform(),
        srcImage.getMetadata());
  }

  private static class GainmapChecker {
    static boolean hasGainmap(@NonNull Bitmap bitmap) {
      boolean result = bitmap.hasGainmap();
      return result;
    }
  }

  /**
   * Holds the inputs for one encode; of returns a BitmapEncodeRequest built from them.
   */
  abstract static class Request {
    @NonNull
    static BitmapJpegEncoder.Request of(
        @NonNull ImageInput<Bitmap> bitmap, int quality) {
      return new BitmapEncodeRequest(bitmap, quality);
    }

    abstract ImageInput<Bitmap> getBitmap();

    abstract int getQuality();
  }
}
