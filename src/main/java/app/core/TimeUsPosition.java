/*
 * Immutable pair of a time in microseconds and a position, compared by both values. ZERO is a
 * shared instance for the origin.
 */
package app.core;

import androidx.annotation.Nullable;

public final class TimeUsPosition {

  public static final TimeUsPosition ZERO = new TimeUsPosition(0, 0);

   public final long timeUs;
 public final long position;

    public TimeUsPosition(long timeUs, long position) {
    this.timeUs = timeUs;
    this.position = position;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
      TimeUsPosition that = (TimeUsPosition) o;
    return timeUs == that.timeUs && position == that.position;
  }

  @Override
  public int hashCode() {
    // Each long is cast to int, keeping only its low 32 bits. So timeUs 4294967301 hashes like 5.
    int result = (int) timeUs;
    result = 31 * result + (int) position;
    return result;
  }

  @Override
  public String toString() {
    return "[timeUs=" + timeUs + ", position=" + position + "]";
  }
}
