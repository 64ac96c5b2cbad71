/*
 * Seeking interface: an optional seek map, a position read from an extractor input, and a hook to
 * start a seek.
 */
package app.core;

import androidx.annotation.Nullable;

import java.io.IOException;

interface Seeker {

  @Nullable
  SeekMap createSeekMap();

  long getPosition(ExtractorInput input) throws IOException;

  void startSeek(long timestamp);

}
