/*
 * Extends ArrayMap so that hashCode is computed once and reused until put, putAll, setValueAt,
 * removeAt or clear resets the cached value to zero, which forces the next hashCode call to
 * recompute it.
 */
package app.core;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * Map that caches its hash code and resets the cache on every modification.
 */
public final class HashCachedMap<K, V> extends ArrayMap<K, V> {
  private int cachedHash;

  @Override
  public void clear() {
    cachedHash = 0;
    super.clear();
  }

  @Override
  public int hashCode() {
    // Zero stands for "not computed", so a map whose real hash is zero gets recomputed on every
    // call.
    if (cachedHash == 0) {
      cachedHash = super.hashCode();
    }
    return cachedHash;
  }

  @Override
  public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
    cachedHash = 0;
    super.putAll(map);
  }

  @Override
  public V removeAt(int index) {
    cachedHash = 0;
    return super.removeAt(index);
  }

  @Override
  public V setValueAt(int index, V value) {
    cachedHash = 0;
    return super.setValueAt(index, value);
  }

  @Override
  public V put(K key, V value) {
    cachedHash = 0;
    return super.put(key, value);
  }
}
