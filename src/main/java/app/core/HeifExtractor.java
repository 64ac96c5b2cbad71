/*
 * Recognises HEIF images by peeking at the file header and leaves every other task to an
 * ImageExtractor set up for image/heif. sniff skips four bytes, then compares the next two 4-byte
 * values with two constants, while init, read and seek forward to the delegate.
 */
package app.core;

import java.io.IOException;

/**
 * Extracts HEIF still images.
 */
public final class HeifExtractor implements MediaExtractor {
  private final BoxReader headerBuffer;
  private final ImageExtractor delegate;

  public HeifExtractor() {
    headerBuffer = new BoxReader(4);
    delegate = new ImageExtractor(-1, -1, "image/heif");
  }

  // MediaExtractor implementation.

  @Override
  public void init(ExtractorOutput output) {
    delegate.init(output);
  }

  @Override
  public boolean sniff(MediaSourceOptions input)
      throws IOException {
    // The four skipped bytes are not checked.
    input.advancePeekPosition(4);
    // 'ftyp' box type followed by the 'heic' brand
    return matchesBrand(input, 1718909296) && matchesBrand(input, 1751476579);
  }

  @Override
  public int read(
      MediaSourceOptions input, PositionHolder seekPosition)
      throws IOException {
    return delegate.read(input, seekPosition);
  }

  @Override
  public void seek(long position, long timeUs) {
    delegate.seek(position, timeUs);
  }

  @Override
  public void release() {
    // Do nothing.
  }

  // Misc methods.

  private boolean matchesBrand(MediaSourceOptions input, int brand)
      throws IOException {
    // One 4-byte buffer serves both checks in sniff, so it is reset before each peek.
    headerBuffer.reset(4);
    input.peekFully(headerBuffer.getData(), 0, 4);
    return headerBuffer.readInt() == brand;
  }
}
