package app.core;

import androidx.annotation.Nullable;

/**
 * Defines an offset range around a seek position within which the actual position will be
 * resolved.
 */
public final class SeekTolerance {

  /** A tolerance that only allows a seek to the specified seek position. */
  public static final SeekTolerance EXACT = new SeekTolerance(0, 0);
  /** A tolerance that allows a seek to any position. */
  public static final SeekTolerance UNBOUNDED =
      new SeekTolerance(Long.MAX_VALUE, Long.MAX_VALUE);
  /** Tolerance that allows a seek to any position at or before the specified seek position. */
  public static final SeekTolerance PREVIOUS_SYNC = new SeekTolerance(Long.MAX_VALUE, 0);
  /** Tolerance that allows a seek to any position at or after the specified seek position. */
  public static final SeekTolerance NEXT_SYNC = new SeekTolerance(0, Long.MAX_VALUE);

  /**
   * Because DEFAULT is EXACT, seeks return the requested position unchanged unless a caller picks
   * another tolerance.
   */
  public static final SeekTolerance DEFAULT = EXACT;

  public final long toleranceBefore;
  public final long toleranceAfter;

  /**
   * Creates a new instance with the given tolerances in microseconds.
   *
   * @param toleranceBefore  The tolerance before a specified seek position, in microseconds. Must
   *                         not be negative.
   * @param toleranceAfter The tolerance after a specified seek position, in microseconds. Must not
   *                         be negative.
   */
  public SeekTolerance(long toleranceBefore, long toleranceAfter) {
    // A negative tolerance would put the window's bounds on the wrong side of the position, so it
    // is rejected.
    Assertions.checkArgument(toleranceBefore >= 0);
    Assertions.checkArgument(toleranceAfter >= 0);
    this.toleranceBefore = toleranceBefore;
    this.toleranceAfter = toleranceAfter;
  }

  /**
   * Resolves the seek position considering the specified seek position and the available sync
   * points.
   *
   * @param positionUs The requested seek position, in microseconds.
   * @param firstSyncUs The first sync point, in microseconds.
   * @param secondSyncUs The second sync point, in microseconds.
   * @return The resolved position.
   */
  public long resolveSeekPosition(long positionUs, long firstSyncUs, long secondSyncUs) {
    // With no window there is nothing to snap to, so sync points are ignored.
    if (toleranceBefore == 0 && toleranceAfter == 0) {
      return positionUs;
    }
    // Overflow clamps to the long limits, so the UNBOUNDED window spans the whole range even for
    // extreme positions.
    long minPositionUs = BundleUtils.subtractWithOverflowDefault(positionUs, toleranceBefore, Long.MIN_VALUE);
    long maxPositionUs = BundleUtils.addWithOverflowDefault(positionUs, toleranceAfter, Long.MAX_VALUE);

    boolean firstSyncPositionValid = minPositionUs <= firstSyncUs && firstSyncUs <= maxPositionUs;
    boolean secondSyncPositionValid =
        minPositionUs <= secondSyncUs && secondSyncUs <= maxPositionUs;

    if (firstSyncPositionValid && secondSyncPositionValid) {
      // On a tie the first sync point wins; for example, position 100 with syncs 90 and 110
      // returns 90.
      return Math.abs(firstSyncUs - positionUs) <= Math.abs(secondSyncUs - positionUs)
          ? firstSyncUs : secondSyncUs;
    } else if (firstSyncPositionValid) {
      return firstSyncUs;
    } else if (secondSyncPositionValid) {
      return secondSyncUs;
    }  else {
      // When neither sync point fits, the window's lower bound is returned; for example, position
      // 1000 with 50 before, 0 after and syncs 500 and 2000 gives 950.
      return minPositionUs;
    }
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SeekTolerance other = (SeekTolerance) o;
    return toleranceBefore == other.toleranceBefore && toleranceAfter == other.toleranceAfter;
  }

  @Override
  public int hashCode() {
    // Only the low 32 bits of each tolerance are hashed, so some distinct tolerances collide,
    // though equals still separates them.
    int result = (int) toleranceBefore;
    result = 31 * result + (int) toleranceAfter;
    return result;
  }
}
