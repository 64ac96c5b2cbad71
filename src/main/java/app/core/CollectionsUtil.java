/*
 * Static helpers for collections, plus FilteredCollection, a live view of a backing collection
 * that shows only the elements accepted by a predicate. The view keeps no copy: every read scans
 * the backing collection and tests the predicate again, and writes change the backing collection
 * directly. contains goes through safeContains, so a lookup the backing collection rejects counts
 * as "not present". containsAll uses containsAllImpl against the view itself, so each probe also
 * has to pass the predicate.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class CollectionsUtil
{
    /**
     * Returns true only when every element of collection2 is found by collection.contains, and
     * stops at the first miss; an empty collection2 gives true.
     */
    static boolean containsAllImpl(final Collection<?> collection, final Collection<?> collection2) {
        final Iterator<?> iterator = collection2.iterator();
        while (iterator.hasNext()) {
            if (!collection.contains(iterator.next())) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * The initial capacity is eight times the size and capped at 1073741824, for example 10 gives
     * 80 and 200000000 gives 1073741824; the product is computed as a long so that large sizes
     * cannot overflow int before the cap applies.
     */
    static StringBuilder newStringBuilder(final int capacity) {
        CountChecks.checkNonNegative(capacity, "size");
        return new StringBuilder((int)Math.min(capacity * 8L, 1073741824L));
    }
    
    /**
     * Turns a ClassCastException or NullPointerException from contains into false, so probing with
     * an object of the wrong type or with null does not fail the caller.
     */
    static boolean safeContains(final Collection<?> collection, final Object o) {
        Preconditions3.checkNotNull(collection);
        try {
            return collection.contains(o);
        }
        catch (ClassCastException ex) {}
        catch (NullPointerException ex2) {}
        return false;
    }
    
    /**
     * Both fields are shared with the backing collection rather than copied, so changes made
     * outside the view show up in it at once.
     */
    static class FilteredCollection<E> extends AbstractCollection<E>
    {
        final Collection<E> unfiltered;
        final Predicate<? super E> predicate;
        
        FilteredCollection(final Collection<E> unfiltered, final Predicate<? super E> predicate) {
            this.unfiltered = unfiltered;
            this.predicate = predicate;
        }
        
        @Override
        public boolean add(final E e) {
            Preconditions3.checkArgument(this.predicate.apply(e));
            return this.unfiltered.add(e);
        }
        
        /**
         * The predicate is applied to every element before unfiltered.addAll runs, so the backing
         * collection is not touched until the whole input has been checked.
         */
        @Override
        public boolean addAll(final Collection<? extends E> collection) {
            final Iterator<? extends E> iterator = collection.iterator();
            while (iterator.hasNext()) {
                Preconditions3.checkArgument(this.predicate.apply(iterator.next()));
            }
            return this.unfiltered.addAll(collection);
        }
        
        @Override
        public void clear() {
            // Clears only the view: unfiltered and the predicate go to CollectionUtils2.removeIf,
            // and elements that fail the predicate are outside the view.
            CollectionUtils2.removeIf(this.unfiltered, this.predicate);
        }
        
        @Override
        public boolean contains(final Object o) {
            // safeContains runs first, so the unchecked cast to E reaches the predicate only for
            // objects the backing collection actually holds.
            return safeContains(this.unfiltered, o) && this.predicate.apply((E) o);
        }
        
        @Override
        public boolean containsAll(final Collection<?> collection) {
            return containsAllImpl(this, collection);
        }
        
        @Override
        public boolean isEmpty() {
            // The view is empty when no backing element matches, even if the backing collection
            // itself is not empty.
            return !CollectionUtils2.anyMatches(this.unfiltered, this.predicate);
        }
        
        @Override
        public Iterator<E> iterator() {
            return Iterators.filter(this.unfiltered.iterator(), this.predicate);
        }
        
        @Override
        public boolean remove(final Object obj) {
            return this.contains(obj) && this.unfiltered.remove(obj);
        }
        
        @Override
        public boolean removeAll(final Collection<?> c) {
            final Iterator<E> iterator = this.unfiltered.iterator();
            boolean b = false;
            while (iterator.hasNext()) {
                final E next = iterator.next();
                // Only elements visible in the view can be removed; a matching element outside the
                // view stays in the backing collection.
                if (this.predicate.apply(next) && c.contains(next)) {
                    iterator.remove();
                    b = true;
                }
            }
            return b;
        }
        
        @Override
        public boolean retainAll(final Collection<?> c) {
            final Iterator<E> iterator = this.unfiltered.iterator();
            boolean b = false;
            while (iterator.hasNext()) {
                final E next = iterator.next();
                // Removes visible elements that are absent from c; elements outside the view are
                // kept whatever c contains.
                if (this.predicate.apply(next) && !c.contains(next)) {
                    iterator.remove();
                    b = true;
                }
            }
            return b;
        }
        
        @Override
        public int size() {
            // No count is stored, so each call scans the whole backing collection and tests the
            // predicate on every element.
            final Iterator<E> iterator = this.unfiltered.iterator();
            int n = 0;
            while (iterator.hasNext()) {
                if (this.predicate.apply(iterator.next())) {
                    ++n;
                }
            }
            return n;
        }
        
        @Override
        public Object[] toArray() {
            // Copies through the filtered iterator, so the array holds only the visible elements,
            // in backing iteration order.
            return Lists.newArrayList(this.iterator()).toArray();
        }
        
        @Override
        public <T> T[] toArray(final T[] a) {
            return Lists.newArrayList(this.iterator()).toArray(a);
        }
    }
}
