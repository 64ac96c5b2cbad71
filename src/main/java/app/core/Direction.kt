/*
 * Wraps an Int as a sign and exposes only the -1 and 1 instances.
 */
package app.core

@JvmInline
internal value class Direction private constructor(private val value: Int) {
    companion object {
        internal val negative = Direction(-1)
        internal val positive = Direction(1)
    }
}
