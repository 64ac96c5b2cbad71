package app.core

import kotlinx.coroutines.runBlocking

/**
 * A bundled resource file decoded once on first use; null when it cannot be read or decoded, and
 * then tried again on the next use.
 */
class AssetLoader<T>(private val path: String, private val decode: (ByteArray) -> T) {
    @Volatile
    private var value: T? = null

    @Synchronized
    fun get(): T? {
        value?.let { return it }
        return runCatching { decode(runBlocking { ComposeResourceReader.readBytes(path) }) }
            .getOrNull()
            ?.also { value = it }
    }
}
