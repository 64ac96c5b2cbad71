package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * Successful API responses kept in memory for maxAgeMillis, by key.
 */
class HttpCache(private val maxAgeMillis: Long = 5 * 60_000L) {
    private class Entry(val value: ApiCallResult<*>, val storedAt: Long)

    private val entries = HashMap<String, Entry>()

    @Synchronized
    private fun get(key: String): ApiCallResult<*>? {
        val entry = entries[key] ?: return null
        if (System.currentTimeMillis() - entry.storedAt > maxAgeMillis) {
            entries.remove(key)
            return null
        }
        return entry.value
    }

    @Synchronized
    private fun put(key: String, value: ApiCallResult<*>) {
        entries[key] = Entry(value, System.currentTimeMillis())
    }

    /**
     * The cached response for key; without one, the source's responses, the successful ones kept.
     */
    fun <T> cached(key: String, source: Flow<ApiCallResult<T>>): Flow<ApiCallResult<T>> = flow {
        @Suppress("UNCHECKED_CAST")
        val hit = get(key) as ApiCallResult<T>?
        if (hit != null) emit(hit) else emitAll(source.onEach { if (it is ApiCallResult.Success) put(key, it) })
    }
}
