/*
 * Growable list of primitive longs backed by an array that starts at 32 slots by default; only the
 * first size entries are valid, and get checks against size, not capacity.
 */
package app.core;

import java.util.Arrays;

public final class LongArrayList {

    private long[] values;
    private int size;

    public LongArrayList() {
        this(32);
    }

    public LongArrayList(int initialCapacity) {
        values = new long[initialCapacity];
    }

    public void add(long value) {
        if (size == values.length) {
            // Doubles capacity when full, e.g. 32 becomes 64 on the 33rd add.
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public void addAll(long[] values) {
        int expectedSize = size + values.length;
        if (expectedSize > this.values.length) {
            // Grows to the larger of double the capacity and the exact need: with size 30 and
            // capacity 32, adding 40 needs 70, which beats 64.
            this.values =
                    Arrays.copyOf(this.values, Math.max(this.values.length * 2, expectedSize));
        }
        System.arraycopy(values, 0, this.values, size, values.length);
        size = expectedSize;
    }

    public long get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(
                    "Invalid index " + index + ", size is " + size);
        }
        return values[index];
    }

    public int getSize() {
        return size;
    }

}
