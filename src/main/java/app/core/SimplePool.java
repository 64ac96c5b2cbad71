/*
 * Fixed-capacity object pool that uses an array as a stack. offer and releaseAll push onto the
 * top, acquire pops the most recently stored instance, and size counts the filled slots from index
 * 0. Capacity is set once in the constructor and never grows. When the pool is full, further
 * instances are dropped.
 */
package app.core;

class SimplePool<T> implements Pool<T> {
    private final Object[] items;
    private int size;

    SimplePool(int maxSize) {
        // A capacity of zero would make every offer fail, so it is rejected up front.
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxSize];
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            T instance = (T) items[lastPooledIndex];
            // Clears the slot so the pool keeps no reference to an instance it has handed out.
            items[lastPooledIndex] = null;
            size--;
            return instance;
        }
        // An empty pool returns null; it never creates an instance.
        return null;
    }

    @Override
    public boolean offer(T instance) {
        if (size < items.length) {
            items[size] = instance;
            size++;
            return true;
        }
        return false;
    }

    @Override
    public void releaseAll(T[] elements, int totalItems) {
        int availableItems;
        // Only the first totalItems elements are taken, capped at the array length, and the pool
        // stops storing once full. Example: capacity 4 with 2 already pooled and 5 elements
        // offered stores just the first 2 elements.
        if (totalItems > elements.length) {
            availableItems = elements.length;
        } else {
            availableItems = totalItems;
        }
        for (int idx = 0; idx < availableItems; idx++) {
            T instance = elements[idx];
            if (size < items.length) {
                items[size] = instance;
                size++;
            }
        }
    }
}
