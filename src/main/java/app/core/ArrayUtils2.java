/*
 * Stores a value at an index of an array, first replacing the array with a longer one of the same
 * element type when the index falls at or past its end. growSize picks the new length. Callers
 * must keep the returned array, because it may not be the one passed in.
 */
package app.core;

import java.lang.reflect.Array;

final class ArrayUtils2 {

    public static <T> T[] insertObject(T[] data, int index, T value) {
        if (index + 1 > data.length) {
            T[] oldData = data;
            //noinspection unchecked
            data = (T[]) Array.newInstance(data.getClass().getComponentType(), growSize(index));
            // Only the first index elements are carried over into the new array.
            System.arraycopy(oldData, 0, data, 0, index);
        }
        data[index] = value;
        return data;
    }

    public static int[] insertInt(int[] data, int index, int value) {
        if (index + 1 > data.length) {
            final int[] oldData = data;
            data = new int[growSize(index)];
            System.arraycopy(oldData, 0, data, 0, index);
        }
        data[index] = value;
        return data;
    }

    public static int growSize(int size) {
        // Example: index 3 gives length 8 and index 10 gives length 20, and either length is
        // enough to hold data[index].
        return size <= 4 ? 8 : size * 2;
    }
}
