/*
 * Hands out one shared zero-length LongArray instead of allocating a new one per call.
 */
package app.core

object EmptyLongs {
    private val empty: LongArray = LongArray(0)

    fun emptyLongArray(): LongArray = empty
}
