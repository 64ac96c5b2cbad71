/*
 * Keeps AutoCloseable resources by string key and closes them along with the registry. Adding
 * under an existing key stores the new resource and closes the one it replaced. Once close() has
 * run, any resource added is closed at once instead of being stored. Map access is guarded by
 * lock, while the volatile closed flag is read outside it.
 */
package app.core

class CloseableRegistry() {
    private val lock = EmptyMarker4()

    private val closeables: MutableMap<String, AutoCloseable> =
        LinkedHashMap<String, AutoCloseable>()

    private val closeableSet: MutableSet<AutoCloseable> = LinkedHashSet<AutoCloseable>()

    @Volatile
    private var closed = false

    /**
     * A null argument is ignored, and any exception from closing is rethrown wrapped in
     * RuntimeException.
     */
    private fun closeResource(closeable: AutoCloseable?) {
        if (closeable == null) {
            return
        }
        try {
            AutoCloseableCompat.close(closeable)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun addCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            this.closeResource(closeable)
            return
        }

        var autoCloseable: AutoCloseable? = null
        synchronized(lock) {
            autoCloseable = closeables.put(key, closeable)
        }
        closeResource(autoCloseable)
    }

    fun close() {
        if (closed) {
            return
        }
        closed = true
        synchronized(lock) {
            for (closeable in closeables.values) {
                this.closeResource(closeable)
            }
            for (closeable in closeableSet) {
                closeResource(closeable)
            }
            closeableSet.clear()
        }
    }

    fun <T : AutoCloseable> getCloseable(key: String): T? {
        val closeable: AutoCloseable? = synchronized(lock) {
            closeables[key]
        }
        @Suppress("UNCHECKED_CAST")
        return closeable as T?
    }
}
