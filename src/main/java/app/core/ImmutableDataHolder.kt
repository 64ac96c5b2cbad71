package app.core

private class ImmutableDataHolder<T>(
    val value: T,
    // Expected hash code of [value]; a mismatch means the value was mutated.
    private val hash: Int
) : StoreState<T>() {
    /**
     * Throws IllegalStateException when the value's current hash differs from the recorded one. A
     * null value hashes as 0.
     */
    fun verifyImmutable() {
        check((value?.hashCode() ?: 0) == hash) {
            "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
        }
    }
}
