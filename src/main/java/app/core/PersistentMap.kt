/*
 * Read-only map that yields a mutable builder whose build returns a PersistentMap.
 */
package app.core

interface PersistentMap<K, out V> : Map<K, V> {
    fun builder(): Builder<K, @UnsafeVariance V>

    interface Builder<K, V> : MutableMap<K, V> {
        fun build(): app.core.PersistentMap<K, V>
    }
}
