package app.core;

/**
 * Represents a byte range (start and end).
 */
final class ByteRange {

  /**
   * The start of the byte range.
   */
  public final long start;
  /**
   * The end of the byte range.
   */
  public final long end;

  /**
   * @param start See {@link #start}.
   * @param end   See {@link #end}.
   */
  public ByteRange(long start, long end) {
    // No check is made that start is at most end.
    this.start = start;
    this.end = end;
  }

}
