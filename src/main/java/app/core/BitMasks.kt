/*
 * Defines 64-bit masks that clear bits 50-59 or bits 25-49 of a Long, and a ULong with only bits
 * 0-49 set, because its top field shifts in minOf(0, 1023), which is 0.
 */
package app.core

val firstMask = (0b1111111111L shl 50).inv().toLong()

val secondMask = 0xFFFFFFFFFFFFFFFFUL.toLong().let {
    (it.toULong() xor 0b1111111111111111111111111UL.toULong().let {it2 ->
        (it2 shl 25).toLong()
    }.toULong()).toLong()
}

val combinedMask: ULong = ((
        minOf(0, 1023).toULong() shl 50
        ) or (0b1111111111111111111111111u.toULong() shl 25) or 0b1111111111111111111111111u.toULong())
