/*
 * Builds cache entries: one copies a CacheEntry with chosen fields replaced, the other converts a
 * value and initializes it.
 */
package app.core

/**
 * The factory is always carried over from the source and cannot be replaced here.
 */
fun <T, V : Cacheable> CacheEntry<T, V>.copyEntry(
    value: T = this.value,
    payload: V? = EntryFactory.copy(this.payload),
    createdAt: Long = this.createdAt,
    expiresAt: Long = this.expiresAt,
    pinned: Boolean = this.pinned,
): CacheEntry<T, V> = CacheEntry(
    factory = factory,
    value = value,
    payload = payload,
    createdAt = createdAt,
    expiresAt = expiresAt,
    pinned = pinned,
)

fun <T, V : Cacheable> TwoWayConverter<T, V>.createEntry(value: T): V {
    val v = convertToB(value)
    v.initialize()
    return v
}
