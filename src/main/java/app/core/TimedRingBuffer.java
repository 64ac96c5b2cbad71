package app.core;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * Ring buffer of timestamped values.
 *
 * <ul>
 *   <li>Stores timestamped entries in internal storage, growing when full.
 *   <li>Lookups by time remove the entries they pass over.
 *   <li>Adding a timestamp that is not after the newest one clears the buffer first.
 * </ul>
 */
public final class TimedRingBuffer<V> {

  /**
   * Parallel arrays, where ring entry i sits at (start + i) % capacity in both.
   */
  private long[] timestamps;
  private V[] values;
  private int start;
  private int size;

  /** Creates a new instance with the default initial capacity. */
  public TimedRingBuffer() {
    this(10);
  }

  /** Creates a new instance with the given initial {@code capacity}. */
  public TimedRingBuffer(int capacity) {
    // capacity must be at least 1, because growth doubles it and index math takes it modulo.
    timestamps = new long[capacity];
    values = newArray(capacity);
  }

  /**
   * Appends a value after the newest entry.
   *
   * @param timeUs The timestamp.
   * @param value The value to be added.
   */
  private void addLast(long timeUs, @Nullable V value) {
    int bufferIndex = (start + size) % values.length;
    timestamps[bufferIndex] = timeUs;
    values[bufferIndex] = value;
    size++;
  }

  private void clearIfOlder(long timeUs) {
    if (size > 0) {
      int newestIndex = (start + size - 1) % values.length;
      // An equal timestamp also clears, so stored timestamps stay strictly increasing.
      if (timeUs <= timestamps[newestIndex]) {
        clear();
      }
    }
  }

  /** Expand the buffer if needed. */
  private void grow() {
    int bufferCapacity = values.length;
    // Check whether the buffer is full.
    if (size < bufferCapacity) {
      return;
    }
    // Allocate twice the capacity.
    int newCapacity = bufferCapacity * 2;
    long[] newTimestamps = new long[newCapacity];
    V[] newValues = newArray(newCapacity);
    // Copy from the start position to the end of the old arrays.
    int length = bufferCapacity - start;
    System.arraycopy(timestamps, start, newTimestamps, 0, length);
    System.arraycopy(values, start, newValues, 0, length);
    // Copy the wrapped part, from index 0 up to the start position.
    if (start > 0) {
      System.arraycopy(timestamps, 0, newTimestamps, length, start);
      System.arraycopy(values, 0, newValues, length, start);
    }
    timestamps = newTimestamps;
    values = newValues;
    start = 0;
  }

  /** Returns a generically typed array. */
  @SuppressWarnings("unchecked")
  private static <V> V[] newArray(int length) {
    return (V[]) new Object[length];
  }

  /**
   * Removes entries with timestamps up to {@code timeUs} and returns the last one removed. If
   * {@code onOrAfter} is false, the first later entry is also removed and returned when it is
   * closer to {@code timeUs} than the entry before it, or when there is none.
   *
   * @param timeUs The timestamp.
   * @param onOrAfter Whether to stop at the first entry after timeUs.
   * @return The last removed value or {@code null} if nothing was removed.
   */
  @Nullable
  private V popUntil(long timeUs, boolean onOrAfter) {
    V value = null;
    long currentDuration = Long.MAX_VALUE;
    while (size > 0) {
      // For entries at 10, 20 and 30, get(24) removes 10 and 20 and returns 20, since 30 is 6 away
      // against 4. get(26) also removes 30 and returns it, since it is 4 away against 6. With only
      // later entries, the first one is still removed.
      long duration = timeUs - timestamps[start];
      if (duration < 0) {
        boolean stopRemoving = onOrAfter || -duration >= currentDuration;
        if (stopRemoving) {
          break;
        }
      }
      currentDuration = duration;
      // Remove and get the value from the newly inserted start position.
      value = popFirst();
    }
    return value;
  }

  /**
   * Removes and returns the element at the first position in the buffer.
   *
   * @return The value formerly stored at the first position in the buffer.
   */
  @Nullable
  private V popFirst() {
    Assertions.checkState(size > 0);
    V value = values[start];
    // Nulling the slot drops the buffer's reference to the value.
    values[start] = null;
    start = (start + 1) % values.length;
    size--;
    return value;
  }

  /**
   * Adds a new entry at the given {@code timeUs}.
   *
   * @param timeUs The timestamp associated with the entry.
   * @param value The value to be added.
   */
  public synchronized void add(long timeUs, @Nullable V value) {
    // Clearing before growing avoids enlarging a buffer that is about to be emptied.
    clearIfOlder(timeUs);
    grow();
    addLast(timeUs, value);
  }

  /** Clears all the entries from the buffer. */
  public synchronized void clear() {
    start = 0;
    size = 0;
    // Timestamps are left in place; each slot's timestamp is rewritten before it is read again.
    Arrays.fill(values, null);
  }

  /**
   * Removes entries up to {@code timeUs} and returns the value whose timestamp is closest to it.
   *
   * @param timeUs The timestamp.
   * @return The value or {@code null} if the buffer is empty.
   */
  @Nullable
  public synchronized V get(long timeUs) {
    return popUntil(timeUs, /* onOrAfter= */ false);
  }

  /**
   * Removes and returns the first element in the buffer.
   *
   * @return The value formerly stored or {@code null} if the buffer was empty.
   */
  @Nullable
  public synchronized V poll() {
    return size == 0 ? null : popFirst();
  }

  /** Removes entries with timestamps up to {@code timeUs} and returns the last one removed, or {@code null}. */
  @Nullable
  public synchronized V pollUntil(long timeUs) {
    return popUntil(timeUs, /* onOrAfter= */ true);
  }

  /** Returns the number of entries in the buffer. */
  public synchronized int size() {
    return size;
  }
}
