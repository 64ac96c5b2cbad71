/*
 * Insertion-ordered map that can be frozen. After makeImmutable, put, putAll, remove, clear and
 * mergeFrom throw UnsupportedOperationException, and put and putAll also pass keys and values
 * through ProtoInternal.checkNotNull. Equality and hashing compare contents and treat byte arrays
 * by their bytes rather than by identity. One shared empty instance is frozen in the static block
 * and handed out by emptyMap, while mutableCopy gives a new writable map.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ProtoMapFieldLite<K, V> extends LinkedHashMap<K, V> {
    private static final ProtoMapFieldLite<?, ?> EMPTY = new ProtoMapFieldLite<>();
    private boolean mutable = true;

    private ProtoMapFieldLite() {
    }

    /**
     * Sums key hash XOR value hash over the entries, so entry order does not change the result.
     * Example: a single entry "a" to Integer 1 gives 97 ^ 1 = 96.
     */
    static <K, V> int calculateHashCode(Map<K, V> map) {
        int result = 0;
        for (Map.Entry<K, V> entry : map.entrySet()) {
            result += hashCodeOf(entry.getKey()) ^ hashCodeOf(entry.getValue());
        }
        return result;
    }

    /**
     * Byte arrays are hashed by content through ProtoInternal.hashCode, which matches valueEquals
     * comparing them with Arrays.equals.
     */
    private static int hashCodeOf(Object value) {
        if (value instanceof byte[]) {
            return ProtoInternal.hashCode((byte[]) value);
        }
        if (value instanceof ProtoInternal.EnumLite) {
            throw new UnsupportedOperationException();
        }
        return value.hashCode();
    }

    /**
     * Checks every key and its value before super.putAll runs, so the checks finish before any
     * entry is copied.
     */
    private static void checkNullKeysAndValues(Map<?, ?> map) {
        for (Object key : map.keySet()) {
            ProtoInternal.checkNotNull(key);
            ProtoInternal.checkNotNull(map.get(key));
        }
    }

    /**
     * Returns the one shared frozen instance cast to the caller's types; any write to it throws.
     */
    public static <K, V> ProtoMapFieldLite<K, V> emptyMap() {
        return (ProtoMapFieldLite<K, V>) EMPTY;
    }

    private void ensureMutable() {
        if (!isMutable()) {
            throw new UnsupportedOperationException();
        }
    }

    private static boolean valueEquals(Object left, Object right) {
        if ((left instanceof byte[]) && (right instanceof byte[])) {
            return Arrays.equals((byte[]) left, (byte[]) right);
        }
        return left.equals(right);
    }

    /**
     * Compares sizes first, then requires each left key to be present in right with an equal
     * value, where byte arrays are compared by content.
     */
    static <K, V> boolean equalsMaps(Map<K, V> left, Map<K, V> right) {
        if (left == right) {
            return true;
        }
        if (left.size() != right.size()) {
            return false;
        }
        for (Map.Entry<K, V> entry : left.entrySet()) {
            if (!right.containsKey(entry.getKey())) {
                return false;
            }
            if (!valueEquals(entry.getValue(), right.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // An empty map returns an empty set from Collections instead of its own entry view.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof Map) && equalsMaps(this, (Map) o);
    }

    @Override
    public int hashCode() {
        return calculateHashCode(this);
    }

    public boolean isMutable() {
        return mutable;
    }

    public void makeImmutable() {
        mutable = false;
    }

    /**
     * Checks mutability even when other is empty, so a frozen map rejects every merge.
     */
    public void mergeFrom(ProtoMapFieldLite<K, V> other) {
        ensureMutable();
        if (!other.isEmpty()) {
            putAll(other);
        }
    }

    /**
     * The copy always starts mutable, whatever this map's state, and holds the same key and value
     * references.
     */
    public ProtoMapFieldLite<K, V> mutableCopy() {
        if (isEmpty()) {
            return new ProtoMapFieldLite<>();
        }
        return new ProtoMapFieldLite<>(this);
    }

    @Override
    public V put(K key, V value) {
        ensureMutable();
        ProtoInternal.checkNotNull(key);
        ProtoInternal.checkNotNull(value);
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        ensureMutable();
        checkNullKeysAndValues(map);
        super.putAll(map);
    }

    @Override
    public V remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    static {
        // Runs after EMPTY is created, since that field initializer comes before this block in the
        // class.
        EMPTY.makeImmutable();
    }

    private ProtoMapFieldLite(Map<K, V> forMap) {
        super(forMap);
    }
}
