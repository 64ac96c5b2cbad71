/*
 * Keeps up to eight decoded values behind a coroutine mutex. A stored value is reused only when
 * its tag matches; otherwise decode runs while the lock is held.
 */
package app.core

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object DecodedValueMemo {
    private val mutex = Mutex()
    private val cache = LinkedHashMap<String, Pair<String, Any?>>()
    private const val MAX_SIZE = 8

    suspend fun <T> getOrDecode(
        cacheKey: String,
        tag: String,
        decode: () -> T
    ): T {
        return mutex.withLock {
            // Removing and then reinserting moves the key to the end, so the first key is always
            // the least recently used entry to evict.
            val existing = cache.remove(cacheKey)
            val decoded = if (existing != null && existing.first == tag) {
                @Suppress("UNCHECKED_CAST")
                existing.second as T
            } else {
                decode()
            }
            cache[cacheKey] = tag to decoded
            if (cache.size > MAX_SIZE) {
                cache.remove(cache.keys.first())
            }
            decoded
        }
    }
}
