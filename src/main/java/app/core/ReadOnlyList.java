/*
 * A List that wraps another list in Collections.unmodifiableList and forwards every List method to
 * that view. Reads behave as they do on the wrapped list. The view is not a copy, so later changes
 * made through the original list show through. Mutating methods are forwarded too, so they throw
 * UnsupportedOperationException from the view instead of changing anything.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyList<E> implements List<E>, RandomAccess {

    /**
     * Set once in the constructor to the unmodifiable view; every method goes through it.
     */
    private final List<E> delegate;

    @NonNull
    public static <E> ReadOnlyList<E> wrap(@NonNull List<E> list) {
        // Wraps without copying, so the caller's list stays the backing store.
        return new ReadOnlyList<>(list);
    }

    @NonNull
    public static <E> ReadOnlyList<E> of(E... elements) {
        // Arrays.asList is backed by the varargs array, so an array that a caller passes
        // explicitly still backs the result.
        return new ReadOnlyList<>(Arrays.asList(elements));
    }

    private ReadOnlyList(List<E> list) {
        this.delegate = Collections.unmodifiableList(list);
    }

    /**
     * Forwarded to the unmodifiable view, which throws UnsupportedOperationException. The same
     * holds for every add, remove, set, clear and retain method here.
     */
    @Override
    public boolean add(@NonNull E element) {
        return delegate.add(element);
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends E> elements) {
        return delegate.addAll(elements);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public boolean contains(@Nullable Object object) {
        return delegate.contains(object);
    }

    @Override
    public boolean containsAll(@NonNull Collection<?> elements) {
        return delegate.containsAll(elements);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // Equality and hash code come from the wrapped list, so this equals any List that holds
        // the same elements in the same order.
        return delegate.equals(object);
    }

    @NonNull
    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public int indexOf(@Nullable Object object) {
        return delegate.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @NonNull
    @Override
    public Iterator<E> iterator() {
        // Iterators and sublists come from the unmodifiable view, so they cannot modify the list
        // either.
        return delegate.iterator();
    }

    @Override
    public int lastIndexOf(@Nullable Object object) {
        return delegate.lastIndexOf(object);
    }

    @NonNull
    @Override
    public ListIterator<E> listIterator() {
        return delegate.listIterator();
    }

    @Override
    public boolean remove(@Nullable Object object) {
        return delegate.remove(object);
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> elements) {
        return delegate.removeAll(elements);
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> elements) {
        return delegate.retainAll(elements);
    }

    @NonNull
    @Override
    public E set(int index, @NonNull E element) {
        return delegate.set(index, element);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @NonNull
    @Override
    public List<E> subList(int start, int end) {
        return delegate.subList(start, end);
    }

    @Nullable
    @Override
    public Object[] toArray() {
        return delegate.toArray();
    }

    @Override
    public void add(int index, @NonNull E element) {
        delegate.add(index, element);
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends E> elements) {
        return delegate.addAll(index, elements);
    }

    @NonNull
    @Override
    public ListIterator<E> listIterator(int location) {
        return delegate.listIterator(location);
    }

    @Override
    public E remove(int location) {
        return delegate.remove(location);
    }

    @Override
    public <T> T[] toArray(@Nullable T[] array) {
        return delegate.toArray(array);
    }
}
