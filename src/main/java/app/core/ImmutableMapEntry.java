/*
 * A map entry whose key and value are final fields fixed at construction. setValue always throws
 * UnsupportedOperationException, so the pair never changes.
 */
package app.core;

import java.io.Serializable;

class ImmutableMapEntry<K, V> extends BaseMapEntry<K, V> implements Serializable {
    final K key;
    final V value;

    ImmutableMapEntry(K key, V value) {
        super();
        this.key = key;
        this.value = value;
    }

    @Override
    public final K getKey() {
        return this.key;
    }

    @Override
    public final V getValue() {
        return this.value;
    }

    @Override
    public final V setValue(V value) {
        throw new UnsupportedOperationException();
    }
}
