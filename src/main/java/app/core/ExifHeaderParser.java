/*
 * Glide header parser that never identifies an image type and only supplies the EXIF orientation.
 */
package app.core;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifHeaderParser implements com.bumptech.glide.load.ImageHeaderParser {
 @NonNull
 @Override
 public com.bumptech.glide.load.ImageHeaderParser.ImageType getType(@NonNull InputStream is) {
 return ImageType.UNKNOWN;
 }

 @NonNull
 @Override
 public ImageType getType(@NonNull ByteBuffer byteBuffer) {
 return ImageType.UNKNOWN;
 }

 @Override
 public int getOrientation(@NonNull InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
 ExifReader exifReader = new ExifReader(is);
 // A missing tag yields 1, and a stored 0 becomes -1, the value Glide uses for unknown
 // orientation.
 int orientation = exifReader.getInt("Orientation", 1);
  orientation = (orientation == 0) ? -1 : orientation;
  return orientation;
 }
}
