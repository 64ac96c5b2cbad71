/*
 * Extends SeekMap with an end position and a position-to-time lookup. Its nested unseekable
 * variant leaves the duration unset and answers -1 and 0.
 */
package app.core;

interface SeekMapWithoutDuration extends SeekMap {

  class UnknownDurationSeekMap extends SeekMap.Unseekable
      implements SeekMapWithoutDuration {

    public UnknownDurationSeekMap() {
      // Duration unset.
      super(-9223372036854775807L);
    }

    @Override
    public long getEndPosition() {
      return -1L;
    }

    @Override
    public long getTimeUs(long position) {
      return 0;
    }
  }

  public long getEndPosition();

  public long getTimeUs(long position);
}
