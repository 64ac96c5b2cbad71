/*
 * Holds the bits of an unsigned 64-bit number in an inline Long. Comparison and base-10 text are
 * delegated to UnsignedNumbers helpers that receive the raw value.
 */
package app.core

@JvmInline
internal value class UnsignedLong @PublishedApi internal constructor(
    @param:PublishedApi
    @get:PublishedApi
    internal val value: Long,
) : Comparable<UnsignedLong> {

    override operator fun compareTo(other: UnsignedLong): Int = UnsignedNumbers.compareLongs(this.value, other.value)

    override fun toString(): String {
        return UnsignedNumbers.longToString(
            value,
            10
        )
    }

    public companion object
}
