/*
 * Picks one of two extractors from the constructor flags and forwards init, sniff, read, seek and
 * release to it unchanged.
 */
package app.core;

import java.io.IOException;

public final class ExtractorWrapper implements MediaExtractor {

  private final MediaExtractor extractor;

  public ExtractorWrapper(int flags) {
    // Bit 1 of flags selects a SingleSampleExtractor for image/jpeg content. Any value with that
    // bit clear, including 0, uses JpegMotionPhotoExtractor.
    if ((flags & 1) != 0) {
      extractor = new SingleSampleExtractor(0xFFD8, 2, "image/jpeg");
    } else {
      extractor = new JpegMotionPhotoExtractor();
    }
  }

  @Override
  public void init(ExtractorOutput output) {
    extractor.init(output);
  }

  @Override
  public boolean sniff(MediaSourceOptions input) throws IOException {
    return extractor.sniff(input);
  }

  @Override
  public int read(MediaSourceOptions input, PositionHolder seekPosition) throws IOException {
    return extractor.read(input, seekPosition);
  }

  @Override
  public void release() {
    extractor.release();
  }

  @Override
  public void seek(long position, long timeUs) {
    extractor.seek(position, timeUs);
  }
}
