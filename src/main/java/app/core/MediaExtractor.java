/*
 * Contract for reading media input into an OutputTarget. By default, unwrap returns the instance
 * itself and getTracks returns ReadOnlyList.of() with no elements passed.
 */
package app.core;

import java.io.IOException;
import java.util.List;

public interface MediaExtractor {

  default MediaExtractor unwrap() {
    return this;
  }


  void init(OutputTarget output);


  boolean sniff(MediaSourceOptions input) throws IOException;

  int read(MediaSourceOptions input, ReadPosition seekPosition) throws IOException;

  default List<TrackEntry> getTracks() {
    return ReadOnlyList.of();
  }

  void seek(long timeUs,  long mediaTimeUs);

  void release();
}
