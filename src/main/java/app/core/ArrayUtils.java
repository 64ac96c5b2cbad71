/*
 * Static helpers that create arrays with the same runtime component type as a given array, so
 * generic code gets typed arrays, plus a pre-sized Guava hash map.
 */
package app.core;

import com.google.common.collect.Maps;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Map;

final class ArrayUtils {

    static <T> T[] copyRange(Object[] original, int from, int to, T[] arr) {
        // The runtime class of arr, not its contents, fixes the result type; an element of
        // original that does not fit that type throws ArrayStoreException.
        return Arrays.copyOfRange(original, from, to, (Class<? extends T[]>) arr.getClass());
    }

    static <T> T[] newArrayOfSameType(T[] model, int length) {
        Class<?> componentType = model.getClass().getComponentType();
        return (T[]) Array.newInstance(componentType, length);
    }

    static <K, V> Map<K, V> newHashMap(int expectedSize) {
        return Maps.newHashMapWithExpectedSize(expectedSize);
    }

}
