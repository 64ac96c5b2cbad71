/*
 * Loads byte arrays by key so that concurrent callers for the same key share one in-flight
 * Deferred, and successful results are cached for later calls. One mutex guards the pending map
 * and cache updates, and loads run in a supervisor scope on the given dispatcher.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AnimationBytesLoader(dispatcher: TaskQueue = AppDispatchers.background()) {
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val mutex = Mutex()
    private val pending = mutableMapOf<String, Deferred<ByteArray?>>()

    @Volatile
    private var cache: Map<String, ByteArray> = emptyMap()

    suspend fun load(key: String, block: suspend () -> ByteArray?): ByteArray? {
        val deferred = mutex.withLock {
            cache[key]?.let { return it }
            // Only the first caller's block runs. Later callers for the same key await that
            // Deferred, and their own block is ignored.
            pending[key] ?: scope.async {
                val loaded = try {
                    block()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }

                // This relock waits until the outer lock is released, so pending[key] is always
                // stored before this step removes it.
                mutex.withLock {
                    pending.remove(key)
                    loaded?.let { cache = cache + (key to it) }
                    loaded
                }
            }.also { resolvable ->
                pending[key] = resolvable
            }
        }

        return deferred.await()
    }
}
