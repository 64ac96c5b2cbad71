/*
 * Static entry points for creating an ImageWriter on a surface, dequeuing and queuing its input
 * images, and closing it. Each method forwards its arguments unchanged to the matching
 * ImageWriterApiImpl call.
 */
package app.core;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

import androidx.annotation.NonNull;

public final class ImageWriterHelper {
   public static void close(@NonNull ImageWriter writer) {
      ImageWriterApiImpl.close(writer);
   }

   @NonNull
   public static Image dequeueInputImage(@NonNull ImageWriter writer) {
      return ImageWriterApiImpl.dequeueInputImage(writer);
   }

   @NonNull
   public static ImageWriter newWriter(@NonNull Surface surface, int maxImages) {
      return ImageWriterApiImpl.newInstance(surface, maxImages);
   }

   /**
    * Takes an image that the caller has filled and hands it to the writer through
    * ImageWriterApiImpl.
    */
   public static void queueInputImage(@NonNull ImageWriter writer, @NonNull Image image) {
      ImageWriterApiImpl.queueInputImage(writer, image);
   }
}
