package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A thread-safe class with synchronized methods for creating and removing items in the set.
 *
 * <p>This set allows tracking duplicate items.
 * <p>It is thread-safe by using synchronized blocks for mutations and by returning immutable
 * collections to the users.
 */
public final class RefCountedSet<E> implements Iterable<E> {

  private final Object lock = new Object();

  /**
   * Maps each item to how many copies are present; an item stays a key only while its count is at
   * least one.
   */
  private final Map<E, Integer> counts = new HashMap<>();

  /**
   * Replaced on every change and never mutated, so a set handed to a caller is a snapshot that
   * later adds and removes leave untouched.
   */
  private Set<E> uniqueItems = Collections.emptySet();

  private List<E> items = Collections.emptyList();

  /** Returns unique items. */
  public Set<E> getUniqueItems() {
    synchronized (lock) {
      return uniqueItems;
    }
  }

  /** Adds the item to the set. */
  public void add(E item) {
    synchronized (lock) {
      // Copy-on-write: each add copies the whole list, so one add costs time proportional to the
      // current size.
      List<E> updatedItems = new ArrayList<>(items);
      updatedItems.add(item);
      items = Collections.unmodifiableList(updatedItems);
      Integer count = counts.get(item);
      // Only the first copy of an item changes the unique set.
      if (count == null) {
        Set<E> updatedKeys = new HashSet<>(uniqueItems);
        updatedKeys.add(item);
        uniqueItems = Collections.unmodifiableSet(updatedKeys);
      }
      counts.put(item, count != null ? count + 1 : 1);
    }
  }

  /** Returns the number of times an item is added in the set. */
  public int getCount(E item) {
    synchronized (lock) {
      return counts.containsKey(item) ? counts.get(item) : 0;
    }
  }

  /** Removes one instance of the item. If there are duplicates for the item, they remain. */
  public void remove(E item) {
    synchronized (lock) {
      Integer count = counts.get(item);
      // Removing an item that is not present does nothing.
      if (count != null) {
        List<E> updatedItems = new ArrayList<>(items);
        // Drops the first equal element; the order of the rest is kept.
        updatedItems.remove(item);
        items = Collections.unmodifiableList(updatedItems);
        // Last copy gone: drop the key so getCount returns 0 and the item leaves the unique set.
        if (count == 1) {
          counts.remove(item);
          Set<E> updatedItemKeys = new HashSet<>(uniqueItems);
          updatedItemKeys.remove(item);
          uniqueItems = Collections.unmodifiableSet(updatedItemKeys);
        } else {
          counts.put(item, count - 1);
        }
      }
    }
  }

  /** Returns an iterator of all items in the set. */
  @Override
  public Iterator<E> iterator() {
    synchronized (lock) {
      // The list is an immutable snapshot, so later changes don't affect the iterator.
      return items.iterator();
    }
  }
}
