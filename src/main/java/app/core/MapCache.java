package app.core;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Linked entry map that also keeps a hash index of its entries for fast lookup.
 *
 * @param <K> type of the key
 * @param <V> type of the value
 */
public class MapCache<K, V> extends LinkedEntryMap<K, V> {
	/**
	 * Mirrors the linked entries by key; every insert and remove must update both, or lookups stop
	 * matching the list.
	 */
	private HashMap<K, Node<K, V>> entries = new HashMap<>();

	@Override
	protected Node<K, V> getEntry(K key) {
		return this.entries.get(key);
	}

	public boolean contains(K key) {
		return this.entries.containsKey(key);
	}

	@Override
	public V putIfAbsent(@NonNull K key, @NonNull V value) {
		// A duplicate key keeps its stored value, which is returned; nothing is added.
		Node<K, V> existing = this.getEntry(key);
		if (existing != null) {
			return existing.value;
		} else {
			this.entries.put(key, this.addEntry(key, value));
			return null;
		}
	}

	@Override
	public V remove(@NonNull K key) {
		V value = super.remove(key);
		this.entries.remove(key);
		return value;
	}

	public Map.Entry<K, V> findEntry(K key) {
		return this.contains(key) ? this.entries.get(key).adjacent : null;
	}
}
