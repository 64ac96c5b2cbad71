package app.core;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;

/**
 * An immutable-equivalent map implementation.
 *
 * @param <K> the key type
 * @param <V> the value type
 */
public abstract class ImmutableMap<K, V> implements Map<K, V>, Serializable {

  /**
   * Views are built on first request and then reused. They are transient, so they are rebuilt
   * after deserialization.
   */
  private transient ImmutableSet<Map.Entry<K, V>> entrySetCache;
  private transient ImmutableSet<K> keySetCache;
  private transient ImmutableCollection<V> valuesCache;

  /**
   * Returns a new, empty {@code ImmutableMap} builder.
   */
  public static <K, V> Builder<K, V> builder() {
    return new Builder<>();
  }

  /**
   * Returns a new immutable map containing the key-value pairs from the provided {@code Entry}
   * collection.
   */
  public static <K, V> ImmutableMap<K, V> copyOfEntries(
      Iterable<? extends Map.Entry<? extends K, ? extends V>> entries) {
    // A non-collection gives no size up front, so the builder starts at 4 entries and grows.
    int capacity = entries instanceof Collection ? ((Collection<?>) entries).size() : 4;
    ImmutableMap.Builder<K, V> builder = new ImmutableMap.Builder<>(capacity);
    builder.putAll2(entries);
    return builder.build();
  }

  /**
   * Returns an immutable map containing the same entries as {@code map}. A map that already is an
   * {@code ImmutableMap}, is not a {@code SortedMap} and is not a partial view is returned as is.
   */
  public static <K, V> ImmutableMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
    // Sorted maps and partial views are copied, while any other ImmutableMap is returned itself.
    if ((map instanceof ImmutableMap) && !(map instanceof SortedMap)) {
      @SuppressWarnings("unchecked")
      ImmutableMap<K, V> kvMap = (ImmutableMap<K, V>) map;
      if (!kvMap.isPartialView()) {
        return kvMap;
      }
    }
    return copyOfEntries(map.entrySet());
  }

  @SuppressWarnings("unchecked")
  public static <K, V> ImmutableMap<K, V> empty() {
    return (ImmutableMap<K, V>) RegularImmutableMap.EMPTY;
  }

  static final Map.Entry<?, ?>[] EMPTY_ENTRY_ARRAY = new Map.Entry<?, ?>[0];

  ImmutableMap() {}

  /**
   * Returns an immutable set of the mappings in this map.
   */
  @Override
  public ImmutableSet<Map.Entry<K, V>> entrySet() {
    ImmutableSet<Map.Entry<K, V>> result = entrySetCache;
    return (result == null) ? (entrySetCache = createEntrySet()) : result;
  }

  abstract ImmutableSet<Map.Entry<K, V>> createEntrySet();

  /**
   * Guaranteed to throw an exception and leave the map unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final V put(K k, V v) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the map unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final V remove(Object o) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the map unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final void putAll(Map<? extends K, ? extends V> map) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the map unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns an immutable set of the keys in this map.
   */
  @Override
  public ImmutableSet<K> keySet() {
    ImmutableSet<K> result = keySetCache;
    return (result == null) ? (keySetCache = createKeySet()) : result;
  }

  abstract ImmutableSet<K> createKeySet();

  @Override
  public ImmutableCollection<V> values() {
    ImmutableCollection<V> result = valuesCache;
    return (result == null) ? (valuesCache = createValues()) : result;
  }


  abstract ImmutableCollection<V> createValues();

  /**
   * A null from get is treated as absent, which holds because put2 rejects null values.
   */
  @Override
  public boolean containsKey(Object key) {
    return get(key) != null;
  }

  @Override
  public boolean containsValue(Object value) {
    return values().contains(value);
  }


  @Override
  public boolean equals(Object object) {
    return Maps.equalsImpl(this, object);
  }

  @Override
  public abstract V get(Object key);

  /**
   * Same null-means-absent rule, so a present key always returns its own value.
   */
  @Override
  public final V getOrDefault(Object key, V defaultValue) {
    V result = get(key);
    return (result != null) ? result : defaultValue;
  }

  @Override
  public int hashCode() {
    return SetUtils.hashCodeImpl(entrySet());
  }

  @Override
  public boolean isEmpty() {
    return size() == 0;
  }

  @Override
  public String toString() {
    return Maps.toStringImpl(this);
  }

  /**
   * A builder for creating immutable map instances.
   *
   * <p>Builder instances can be reused - it is safe to call {@link #build} multiple times to build
   * multiple maps in series.
   */
  public static class Builder<K, V> {
    /**
     * Keys and values alternate: entry i sits at 2*i and 2*i+1, so 4 entries need 8 slots.
     */
    Object[] entries;
    int size;
    /**
     * True once a built map holds this array, which must then be copied before any reordering.
     */
    boolean entriesShared;

    Comparator<? super V> valueComparator;

    public Builder() {
      this(4);
    }

    Builder(int initCapacity) {
      this.entries = new Object[2 * initCapacity];
      this.size = 0;
      this.entriesShared = false;
    }

    /**
     * Takes an entry count and grows to twice that many slots. The fresh copy belongs only to the
     * builder, hence entriesShared is cleared.
     */
    private void ensureCapacity(int minCapacity) {
      if (minCapacity * 2 > this.entries.length) {
        this.entries =
            Arrays.copyOf(
                this.entries, ImmutableCollection.Builder.expandedCapacity(this.entries.length, minCapacity * 2));
        this.entriesShared = false;
      }
    }

    /**
     * Associates {@code key} with {@code value} in the built map.
     */
    public Builder<K, V> put2(K key, V value) {
      // Grows first, then rejects a null key or value before anything is written, so size is
      // unchanged on failure.
      ensureCapacity(size + 1);
      Preconditions.checkEntryNotNull(key, value);
      this.entries[2 * size] = key;
      this.entries[2 * size + 1] = value;
      size++;
      return this;
    }

    /**
     * Adds the given {@code entry} to the map.
     */
    public Builder<K, V> putEntry(Map.Entry<? extends K, ? extends V> entry) {
      return put2(entry.getKey(), entry.getValue());
    }

    /**
     * Associates all of the given entries' keys and values in the built map.
     */
    public Builder<K, V> putAll2(Iterable<? extends Map.Entry<? extends K, ? extends V>> entries) {
      // Collections are presized in one step, while other iterables grow as entries arrive.
      if (entries instanceof Collection) {
        int collectionSize = ((Collection<?>) entries).size();
        ensureCapacity(size + collectionSize);
      }
      for (Entry<? extends K, ? extends V> entry : entries) {
        putEntry(entry);
      }
      return this;
    }

    static final class DuplicateKeyError {
      private final Object key;
      private final Object value1;
      private final Object value2;

      DuplicateKeyError(Object key, Object value1, Object value2) {
        this.key = key;
        this.value1 = value1;
        this.value2 = value2;
      }

      IllegalArgumentException toException() {
        String keyString = String.valueOf(key);
        String value1String = String.valueOf(value1);
        String value2String = String.valueOf(value2);
        // 39 covers the fixed text: 32 for the prefix, two "=" and the 5 of " and ".
        return new IllegalArgumentException(
            new StringBuilder(
                    39 + keyString.length() + value1String.length() + keyString.length() +
                        value2String.length())
                .append("Multiple entries with same key: ")
                .append(keyString)
                .append("=")
                .append(value1String)
                .append(" and ")
                .append(keyString)
                .append("=")
                .append(value2String)
                .toString());
      }
    }

    /**
     * The recorded duplicate key, if any. Both public build methods throw it.
     */
    DuplicateKeyError error;

    /**
     * Returns a newly-created immutable map. The builder may continue to be used after a call to
     * this method.
     *
     * @throws IllegalArgumentException if duplicate keys were added
     */
    public ImmutableMap<K, V> buildOrThrow() {
      return buildInternal(true);
    }

    /**
     * Returns a newly-created immutable map. The builder may continue to be used after a call to
     * this method.
     *
     * @throws IllegalArgumentException if duplicate keys were added
     */
    public ImmutableMap<K, V> build() {
      return buildOrThrow();
    }

    /**
     * error is checked before building and again after create, which is handed this builder.
     */
    private ImmutableMap<K, V> buildInternal(boolean throwIfDuplicateKeys) {
      if (throwIfDuplicateKeys && (error != null)) {
        throw error.toException();
      }
      int size = this.size;
      Object[] keysAndValues;
      if (valueComparator == null) {
        // Without a comparator the built map takes this array itself, hence entriesShared below.
        keysAndValues = entries;
      } else {
        // A shared array is copied and trimmed to 2*size, so sorting cannot reorder a map already
        // built.
        if (entriesShared) {
          entries = Arrays.copyOf(entries, 2 * size);
        }
        keysAndValues = entries;
        if (!throwIfDuplicateKeys) {
          // When duplicates are tolerated, size shrinks to the entries left. For example, 5
          // entries with 1 duplicate leave 4.
          keysAndValues = removeDuplicates(keysAndValues, this.size);
          if (keysAndValues.length < entries.length) {
            size = keysAndValues.length >>> 1;
          }
        }
        sortEntries(keysAndValues, size, valueComparator);
      }
      // From here on, any later sort must copy the array first.
      entriesShared = true;

      ImmutableMap<K, V> result = RegularImmutableMap.create(size, keysAndValues, this);
      if (throwIfDuplicateKeys) {
        if (error != null) {
          throw error.toException();
        }
      }
      return result;
    }

    /**
     * Scans from the last entry, so the last occurrence of each key is kept and earlier ones are
     * dropped. For example, keys a,b,a keep b,a. A null key throws NullPointerException.
     */
    private Object[] removeDuplicates(Object[] alternatingKeysAndValues, int entriesUsed) {
      Set<Object> seen = new HashSet<>();
      // Walk through the entries, removing duplicates from the array. bits.get(i) will be set to
      // mean that key #i has been seen before.
      BitSet bits = new BitSet();
      for (int entryIndex = entriesUsed - 1; entryIndex >= 0; entryIndex--) {
        int keyIndex = 2 * entryIndex;
        Object key = alternatingKeysAndValues[keyIndex];
        if (!seen.add(Objects.requireNonNull(key))) {
          bits.set(entryIndex);
        }
      }
      // Returns the same array when nothing was dropped, otherwise a new one sized exactly for the
      // kept entries.
      if (bits.isEmpty()) {
        // there aren't any dupes; all is well
        return alternatingKeysAndValues;
      } else {
        Object[] tmp = new Object[2 * (entriesUsed - bits.cardinality())];
        for (int in = 0, out = 0; in < 2 * entriesUsed; in += 2) {
          if (bits.get(in >>> 1)) {
            continue;
          }
          tmp[out++] = Objects.requireNonNull(alternatingKeysAndValues[in]);
          tmp[out++] = Objects.requireNonNull(alternatingKeysAndValues[in + 1]);
        }
        return tmp;
      }
    }

    /**
     * Sorts the first entryCount entries by value and writes them back in place. Arrays.sort on
     * objects is stable, so equal values keep insertion order.
     */
    static <V> void sortEntries(
        Object[] alternatingKeysAndValues, int entryCount, Comparator<? super V> valueComparator) {
      Map.Entry<?, ?>[] entryArray = new Map.Entry<?, ?>[entryCount];
      for (int i = 0; i < entryCount; i++) {
        Object key = Objects.requireNonNull(alternatingKeysAndValues[2 * i]);
        Object value = Objects.requireNonNull(alternatingKeysAndValues[2 * i + 1]);
        entryArray[i] = new AbstractMap.SimpleImmutableEntry<Object, Object>(key, value);
      }

      Arrays.sort(
          entryArray,
          0,
          entryCount,
          OrderingBuilder.from(
                  valueComparator)
              .onResultOf(Maps.valueFunction()));

      for (int i = 0; i < entryCount; i++) {
        alternatingKeysAndValues[2 * i] = entryArray[i].getKey();
        alternatingKeysAndValues[2 * i + 1] = entryArray[i].getValue();
      }
    }

  }

  abstract boolean isPartialView();
}
