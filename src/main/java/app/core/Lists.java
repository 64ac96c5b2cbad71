package app.core;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.AbstractSequentialList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Static utility methods pertaining to {@link List} instances.
 */
public final class Lists {

    /**
     * Returns a list that applies {@code function} to each element of
     * {@code fromList}. The returned list is a transformed view of {@code
     * fromList}; changes to one affect the other.
     *
     * <p>The function is applied lazily, invoked when needed. This is necessary
     * for the returned list to be a view, but it means that the function will be
     * applied many times for bulk operations like {@link List#contains} and
     * {@link List#hashCode}.
     *
     * <p>If {@code fromList} implements {@link RandomAccess}, so will the
     * returned list.
     *
     * @param fromList   the list whose elements we are transforming
     * @param function   the transformation function
     * @return a new transformed view of {@code fromList}
     */
    public static <F, T> List<T> transform(List<F> fromList,
                                           ey4<? super F, ? extends T> function) {
        // Random-access sources get an index-based view so get(i) stays cheap. Any other list gets
        // a view that walks the source's own iterator.
        return (fromList instanceof RandomAccess)
                ? new TransformingRandomAccessList<F, T>(fromList, function)
                : new TransformingSequentialList<F, T>(fromList, function);
    }

    /**
     * Implementation of a sequential transforming list.
     *
     * @see Lists#transform
     */
    private static class TransformingSequentialList<F, T>
            extends AbstractSequentialList<T> implements Serializable {
        final List<F> fromList;
        final ey4<? super F, ? extends T> function;

        TransformingSequentialList(
                List<F> fromList, ey4<? super F, ? extends T> function) {
            this.fromList = xr9.j(fromList);
            this.function = xr9.j(function);
        }

        @Override
        public ListIterator<T> listIterator(final int index) {
            // Each element is converted only when the iterator hands it out, so the function runs
            // again on every traversal.
            return new dpd<F, T>(fromList.listIterator(index)) {
                @Override
                T a(F from) {
                    return function.apply(from);
                }
            };
        }

        @Override
        public int size() {
            return fromList.size();
        }

        @Override
        public void clear() {
            // Clears the source in one call rather than removing through the view element by
            // element.
            fromList.clear();
        }
    }

    /**
     * Implementation of a transforming random access list.
     *
     * @see Lists#transform
     */
    private static class TransformingRandomAccessList<F, T>
            extends AbstractList<T> implements RandomAccess, Serializable {
        final List<F> fromList;

        final ey4<? super F, ? extends T> function;

        TransformingRandomAccessList(
                List<F> fromList, ey4<? super F, ? extends T> function) {
            this.fromList = xr9.j(fromList);
            this.function = xr9.j(function);
        }

        @Override
        public void clear() {
            fromList.clear();
        }

        @Override
        public T get(int index) {
            // Nothing is cached: every get(i) reads the source and applies the function again.
            return function.apply(fromList.get(index));
        }

        @Override
        public Iterator<T> iterator() {
            // Routes iteration through listIterator so it walks the source's iterator rather than
            // calling get for each index.
            return listIterator();
        }

        @Override
        public ListIterator<T> listIterator(int index) {
            return new dpd<F, T>(fromList.listIterator(index)) {

                @Override
                T a(F from) {
                    return function.apply(from);
                }
            };
        }

        @Override
        public boolean isEmpty() {
            return fromList.isEmpty();
        }

        @Override
        public T remove(int index) {
            // The function runs after the element has left the source, so if it throws, the
            // element is already removed.
            return function.apply(fromList.remove(index));
        }

        @Override
        public int size() {
            return fromList.size();
        }
    }

    /**
     * Returns a mutable {@code ArrayList} instance.
     *
     * @return a new, mutable, empty {@code ArrayList}
     */
    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<E>();
    }

    /**
     * Creates an {@code ArrayList} instance containing the given elements.
     *
     * @param elements the elements that the list should contain, in order
     * @return a newly created {@code ArrayList} containing those elements
     */
    public static <E> ArrayList<E> newArrayListFrom(Iterator<? extends E> elements) {
        ArrayList<E> list = Lists.newArrayList();
        sw6.a(list, elements);
        return list;
    }

    /**
     * Returns the first index whose element matches, or -1. Random-access lists are scanned by
     * index and others with a ListIterator.
     */
    static int indexOfImpl(List<?> list, Object element) {
        if (list instanceof RandomAccess) {
            return indexOfRandomAccess(list, element);
        } else {
            ListIterator<?> listIterator = list.listIterator();
            while (listIterator.hasNext()) {
                if (rq8.a(element, listIterator.next())) {
                    // After next(), previousIndex() is the index of the element just returned. A
                    // match on the first element gives 0.
                    return listIterator.previousIndex();
                }
            }
            return -1;
        }
    }

    private static int indexOfRandomAccess(List<?> list, Object element) {
        int size = list.size();
        // Null is handled apart so equals is never called on null. Otherwise element's own equals
        // decides.
        if (element == null) {
            for (int i = 0; i < size; i++) {
                if (list.get(i) == null) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < size; i++) {
                if (element.equals(list.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Casts without copying. Any source that is not already a List throws ClassCastException here.
     */
    static <T> List<T> asList(Iterable<T> source) {
        return (List<T>) source;
    }

    static int lastIndexOfImpl(List<?> list, Object element) {
        if (list instanceof RandomAccess) {
            return lastIndexOfRandomAccess(list, element);
        } else {
            // Starting at size() puts the cursor after the last element, so previous() walks
            // backward.
            ListIterator<?> listIterator = list.listIterator(list.size());
            while (listIterator.hasPrevious()) {
                if (rq8.a(element, listIterator.previous())) {
                    // After previous(), nextIndex() is the index just returned. In a list of 3, a
                    // match on the last element gives 2.
                    return listIterator.nextIndex();
                }
            }
            return -1;
        }
    }

    private static int lastIndexOfRandomAccess(List<?> list, Object element) {
        if (element == null) {
            // On an empty list the loop never runs and -1 is returned.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i) == null) {
                    return i;
                }
            }
        } else {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (element.equals(list.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    static boolean equalsImpl(List<?> thisList, Object other) {
        // The same instance is equal without comparing elements.
        if (other == xr9.j(thisList)) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        List<?> otherList = (List<?>) other;
        int size = thisList.size();
        // Lists of different sizes are rejected before any element is read.
        if (size != otherList.size()) {
            return false;
        }
        // Indexed access is used only when both lists support it. Otherwise both are walked
        // together so a linked list is never read by index.
        if (thisList instanceof RandomAccess && otherList instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!rq8.a(thisList.get(i), otherList.get(i))) {
                    return false;
                }
            }
            return true;
        } else {
            return sw6.f(thisList.iterator(), otherList.iterator());
        }
    }

}
