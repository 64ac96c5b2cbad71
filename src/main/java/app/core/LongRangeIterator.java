package app.core;

import java.util.NoSuchElementException;

/** An iterator over a progression of values of type `Long`. */
public abstract class LongRangeIterator implements IndexIterator {

  /**
   * Creates an iterator over the specified range.
   *
   * @param first First value of the range.
   * @param last Last value of the range.
   */
  public LongRangeIterator(long first, long last) {
    // Example: for the range 3..5, reset sets current to 2. Calls to next return true for 3, 4 and
    // 5, then false at 6.
    this.start = first;
    this.end = last;
    reset();
  }

  private final long start;
  private final long end;
  private long current;

  /**
   * Throws unless the current position lies within start..end inclusive.
   */
  protected final void assertInRange() {
    if (current < start || current > end) {
      throw new NoSuchElementException();
    }
  }

  protected final long getCurrent() {
    return current;
  }

  /**
   * Whether or not the iterator has passed the end of the range yet. This will return {@code false}
   * if the current position is exactly the end of range.
   */
  public boolean isPastEnd() {
    return current > end;
  }

  /** Moves back to just before the first value of the range. */
  public void reset() {
    current = start - 1;
  }

  @Override
  public boolean next() {
    current += 1;
    return !isPastEnd();
  }
}
