/*
 * Factory that builds an ImageReaderProxy from width, height, format, maximum image count and a
 * nonClosingBuffers value.
 */
package app.core;

import androidx.annotation.NonNull;

public interface ItemFactory {

  @NonNull
  ImageReaderProxy createItem(
      int width,
      int height,
      int format,
      int maxImages,
      long nonClosingBuffers);
}
