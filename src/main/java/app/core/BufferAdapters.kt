package app.core

/**
 * Wraps this store in a [ByteInput].
 */
fun ByteStore.asSource(): ByteInput {
    // Each call creates a new ByteStoreInput over this same store.
    return ByteStoreInput(this)
}
