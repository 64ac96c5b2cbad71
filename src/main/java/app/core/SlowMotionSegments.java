/*
 * Describes slow-motion playback as a list of time segments, each with a start and end in
 * milliseconds and a speed divisor. Each Segment passes start < end to ls.a, and the list
 * constructor passes the no-overlap result to ls.a. Equality and hashing are value-based for both
 * a segment and the whole list. The ORDER comparator chains start time, end time and divisor in
 * that order.
 */
package app.core;

import androidx.annotation.Nullable;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import app.core.bx7;
import app.core.g6e;
import app.core.ls;
import app.core.nt1;

public final class SlowMotionSegments implements bx7.a {

  public static final class Segment {

    /**
     * The ordering of {@link Segment}s by {@link #startTimeMs}, {@link #endTimeMs} and {@link
     * #speedDivisor}.
     */
    public static final Comparator<Segment> ORDER =
        (segment1, segment2) ->
            nt1.j()
                .e(segment1.startTimeMs, segment2.startTimeMs)
                .e(segment1.endTimeMs, segment2.endTimeMs)
                .d(segment1.speedDivisor, segment2.speedDivisor)
                .i();

    /** Start time of the segment in milliseconds. */
    public final long startTimeMs;

    /** End time of the segment in milliseconds. */
    public final long endTimeMs;

    /**
     * Not range-checked by the constructor; any int is stored.
     */
    public final int speedDivisor;

    public Segment(long startTimeMs, long endTimeMs, int speedDivisor) {
      // Start must be strictly before end, so a zero-length segment such as 100–100 fails this
      // condition.
      ls.a(startTimeMs < endTimeMs);
      this.startTimeMs = startTimeMs;
      this.endTimeMs = endTimeMs;
      this.speedDivisor = speedDivisor;
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      if (other == null || getClass() != other.getClass()) {
        return false;
      }

      // The class check above makes this cast sound; all three fields must match.
      Segment that = (Segment) other;
      return this.startTimeMs == that.startTimeMs
          && this.endTimeMs == that.endTimeMs
          && this.speedDivisor == that.speedDivisor;
    }

    @Override
    public int hashCode() {
      // Hashes the same three fields that equals compares, so equal segments hash alike.
      return Objects.hash(startTimeMs, endTimeMs, speedDivisor);
    }

    @Override
    public String toString() {
      return g6e.F(
          "Segment: startTimeMs=%d, endTimeMs=%d, speedDivisor=%d",
          startTimeMs, endTimeMs, speedDivisor);
    }
  }

  public final List<Segment> segments;

  /**
   * Creates a new instance.
   *
   * @param segments The {@link Segment segments}, which must not overlap.
   */
  public SlowMotionSegments(List<Segment> segments) {
    // The caller's list reference is stored as given, before the overlap check runs.
    this.segments = segments;
    ls.a(!hasOverlap(segments));
  }

  /**
   * Compares each segment's start only with the previous segment's end, so it relies on the list
   * being sorted by start time. For [0–100, 100–200] it returns false because touching ends are
   * allowed, while [0–100, 50–150] returns true. An empty or single-element list never overlaps.
   */
  private static boolean hasOverlap(List<Segment> segments) {
    if (segments.isEmpty()) {
      return false;
    }

    long currentMaxEndTime = segments.get(0).endTimeMs;
    for (int i = 1; i < segments.size(); i++) {
      long currentStartTime = segments.get(i).startTimeMs;
      if (currentStartTime < currentMaxEndTime) {
        return true;
      }
      currentMaxEndTime = segments.get(i).endTimeMs;
    }
    return false;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    SlowMotionSegments that = (SlowMotionSegments) other;
    // Delegates to list equality, so the same segments in a different order make the objects
    // unequal.
    return this.segments.equals(that.segments);
  }

  @Override
  public int hashCode() {
    return this.segments.hashCode();
  }

  @Override
  public String toString() {
    return "SlowMotion: segments=" + this.segments;
  }
}
