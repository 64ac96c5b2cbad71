package app.core;

import androidx.annotation.Nullable;

/** Position information for playback. */
public final class PlaybackPosition {

  /** A position with both {@link #timeUs} and {@link #position} set to 0. */
  public static final PlaybackPosition ZERO =
      new PlaybackPosition(/* timeUs= */ 0, /* position= */ 0);

  /** The time, in microseconds. */
  public final long timeUs;

  /** The position associated with {@link #timeUs}. */
  public final long position;

  /**
   * Creates a new instance representing the given time and position.
   *
   * @param timeUs The time, in microseconds.
   * @param position The position associated with the time.
   */
  public PlaybackPosition(long timeUs, long position) {
    this.timeUs = timeUs;
    this.position = position;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || PlaybackPosition.class != obj.getClass()) {
      return false;
    }
    PlaybackPosition that = (PlaybackPosition) obj;
    return timeUs == that.timeUs && position == that.position;
  }

  @Override
  public int hashCode() {
    // Each cast keeps only the low 32 bits of the long. For timeUs 1 and position 2 this gives 31
    // * 1 + 2 = 33. Values that differ only in their high bits collide, and equals still tells
    // them apart.
    int result = (int) timeUs;
    result = 31 * result + (int) position;
    return result;
  }

  @Override
  public String toString() {
    return "[timeUs=" + timeUs + ", position=" + position + "]";
  }
}
