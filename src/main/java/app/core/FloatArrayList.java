/*
 * Growable list of primitive floats backed by an array whose first size slots hold the elements.
 * The boxed List methods delegate to getFloat, setFloat, append and insertAt, so values are stored
 * unboxed. Every mutator first calls ensureIsMutable, so a list frozen by makeImmutable, such as
 * the shared EMPTY, rejects changes.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * An implementation of {@link InternalLists.MutableFloatList} for float primitives.
 */
final class FloatArrayList extends FreezableList<Float> implements InternalLists.MutableFloatList, RandomAccess, PrimitiveCollection {

    /**
     * The one shared empty instance returned by empty(); the static block freezes it right after
     * it is created.
     */
    private static final FloatArrayList EMPTY = new FloatArrayList(new float[0], 0);
    static {
        EMPTY.makeImmutable();
    }

    private float[] array;
    private int size;

    /**
     * Starts with room for 10 elements.
     */
    FloatArrayList() {
        this(new float[10], 0);
    }

    private FloatArrayList(float[] array, int size) {
        this.array = array;
        this.size = size;
    }

    /**
     * The copy keeps size and pads the new array with zeros. A capacity below size is rejected
     * because elements would be lost.
     */
    @Override
    public InternalLists.MutableFloatList mutableCopyWithCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }

        return new FloatArrayList(Arrays.copyOf(array, capacity), size);
    }

    public static FloatArrayList empty() {
        return EMPTY;
    }

    @Override
    public boolean addAll(Collection<? extends Float> collection) {
        ensureIsMutable();

        InternalLists.checkNotNull(collection);

        // Other collections take the superclass's element-by-element path; another FloatArrayList
        // is bulk-copied from its array.
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }

        FloatArrayList list = (FloatArrayList) collection;
        if (list.size == 0) {
            return false;
        }

        // Integer.MAX_VALUE - size cannot overflow, so comparing it with the other list's size
        // catches a sum past int range.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // We can't actually represent a list this large.
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        // Grows to exactly the needed length here, not by the 1.5x rule that append uses.
        if (newSize > array.length) {
            array = Arrays.copyOf(array, newSize);
        }

        System.arraycopy(list.array, 0, array, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    /**
     * Compares floatToIntBits, so two NaN values count as equal while 0.0 and -0.0 differ.
     * hashCode uses the same bits, so equal lists hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FloatArrayList)) {
            return super.equals(o);
        }

        FloatArrayList other = (FloatArrayList) o;
        if (size != other.size) {
            return false;
        }

        float[] arr = other.array;
        for (int i = 0; i < size; i++) {
            if (Float.floatToIntBits(array[i]) != Float.floatToIntBits(arr[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++) {
            result = (31 * result) + Float.floatToIntBits(array[i]);
        }
        return result;
    }

    /**
     * Uses == instead, so NaN is never found and -0.0 matches 0.0.
     */
    @Override
    public int indexOf(Object element) {
        if (!(element instanceof Float)) {
            return -1;
        }

        float unboxedElement = (Float) element;
        int numElems = size();
        for (int i = 0; i < numElems; i++) {
            if (array[i] == unboxedElement) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Float get(int index) {
        return getFloat(index);
    }

    public float getFloat(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public Float set(int index, Float element) {
        return setFloat(index, element);
    }

    public float setFloat(int index, float element) {
        ensureIsMutable();
        checkIndex(index);
        float previousValue = array[index];
        array[index] = element;
        return previousValue;
    }

    @Override
    public boolean add(Float element) {
        append(element);
        return true;
    }

    /**
     * When the array is full, capacity grows to size × 1.5 + 1; for example, 10 becomes 16.
     */
    public void append(float element) {
        ensureIsMutable();

        if (size == array.length) {
            float[] newArray = new float[((size * 3) / 2) + 1];
            System.arraycopy(array, 0, newArray, 0, size);
            array = newArray;
        }

        array[size++] = element;
    }

    @Override
    public void add(int index, Float element) {
        insertAt(index, element);
    }

    /**
     * index may equal size, which appends. When the array is full, the prefix and the shifted
     * suffix are copied into the larger array in one pass.
     */
    private void insertAt(int index, float element) {
        ensureIsMutable();

        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }

        if (size < array.length) {
            // Shift everything over to make room
            System.arraycopy(array, index, array, index + 1, size - index);
        } else {
            // Resize to 1.5x the size
            float[] newArray = new float[((size * 3) / 2) + 1];

            // Copy over prefix and shift suffix
            System.arraycopy(array, 0, newArray, 0, index);
            System.arraycopy(array, index, newArray, index + 1, size - index);
            array = newArray;
        }

        array[index] = element;
        size++;
        modCount++;
    }

    @Override
    public Float remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        float value = array[index];
        // Removing the last element needs no shift. The vacated slot keeps its old value but lies
        // past size.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    /**
     * Shifts the tail down over the removed span. For example, with size 5 and range 1 to 3,
     * elements 3 and 4 move to slots 1 and 2 and size becomes 3.
     */
    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();

        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    private String outOfBoundsMessage(int index) {
        return "Index:" + index + ", Size:" + size;
    }

}
