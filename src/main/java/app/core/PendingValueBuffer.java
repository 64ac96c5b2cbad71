package app.core;

import android.util.SparseArray;

/**
 * Holds values keyed by ascending start index. Values that are replaced, dropped or released are
 * handed to the consumer.
 */
/* package */ final class PendingValueBuffer<V> {

  private final Consumer<V> consumer;
  private final SparseArray<V> values;

  // Index of the value last found by get(), or -1 when unset.
  private int lastIndex;

  public PendingValueBuffer(Consumer<V> consumer) {
    this.consumer = consumer;
    this.values = new SparseArray<>();
    lastIndex = -1;
  }

  /**
   * Keys must not decrease; appending at the last key replaces that value and hands the old one to
   * the consumer.
   */
  public void append(int startFrameIndex, V value) {
    if (lastIndex == -1) {
      Assertions.checkState(values.size() == 0);
      lastIndex = 0;
    }
    if (values.size() > 0) {
      int previousStartFrameIndex = values.keyAt(values.size() - 1);
      Assertions.checkArgument(startFrameIndex >= previousStartFrameIndex);
      if (previousStartFrameIndex == startFrameIndex) {
        consumer.accept(values.valueAt(values.size() - 1));
      }
    }
    values.append(startFrameIndex, value);
  }

  public void flush() {
    for (int i = 0; i < values.size(); i++) {
      consumer.accept(values.valueAt(i));
    }
    lastIndex = -1;
    values.clear();
  }

  public void dropAfter(int startFrameIndex) {
    for (int i = values.size() - 1; i >= 0; i--) {
      if (startFrameIndex >= values.keyAt(i)) {
        break;
      }
      consumer.accept(values.valueAt(i));
      values.removeAt(i);
    }
    // Keeps the cached lookup index inside the shrunk range, or marks it unset when nothing is
    // left.
    lastIndex = values.size() > 0 ? Math.min(lastIndex, values.size() - 1) : -1;
  }

  /**
   * Releases values fully superseded by a later key at or below startFrameIndex; the last value is
   * always kept.
   */
  public void releaseBefore(int startFrameIndex) {
    // The index stays at 0: removing the first value shifts the next one into its place.
    for (int i = 0; i < values.size() - 1; ) {
      int nextStartFrameIndex = values.keyAt(i + 1);
      if (startFrameIndex < nextStartFrameIndex) {
        break;
      }
      consumer.accept(values.valueAt(i));
      values.removeAt(i);
      if (lastIndex > 0) {
        lastIndex--;
      }
    }
  }

  /**
   * Returns the value with the largest key not above endFrameIndex, or the first value if all keys
   * are above it. For keys 0, 10 and 20, get(15) gives the value at 10 and get(5) the value at 0.
   * The buffer must not be empty.
   */
  public V get(int endFrameIndex) {
    if (lastIndex == -1) {
      lastIndex = 0;
    }
    while (lastIndex > 0 && endFrameIndex < values.keyAt(lastIndex)) {
      lastIndex--;
    }
    while (lastIndex < values.size() - 1
        && endFrameIndex >= values.keyAt(/* index= */ lastIndex + 1)) {
      lastIndex++;
    }
    return values.valueAt(lastIndex);
  }

  /**
   * The buffer must not be empty.
   */
  public V last() {
    return values.valueAt(values.size() - 1);
  }

  public boolean isEmpty() {
    return values.size() == 0;
  }
}
