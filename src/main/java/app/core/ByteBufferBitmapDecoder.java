/*
 * Decodes bitmaps from ByteBuffers by wrapping the buffer in an ImageDecoder.Source and passing
 * it, with the requested size and options, to a SourceBitmapDecoder; handles accepts every buffer,
 * so this decoder never declines one.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
  private final SourceBitmapDecoder bitmapDecoder = new SourceBitmapDecoder();

  @Override public boolean handles(@NonNull ByteBuffer source, @NonNull DecodeOptions options)
      throws IOException {
    return true;
  }

  @Nullable @Override
  public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height,
      @NonNull DecodeOptions options) throws IOException {
    ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
    return bitmapDecoder.decode(imageSource, width, height, options);
  }
}
