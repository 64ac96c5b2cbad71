package app.core

internal inline fun IntArray.asNonNullArray(): IntArray = this

/**
 * Indices count from the middle. For size 5, halfLength is 2 and index -2 reads element 0.
 */
public fun IntArray.getOffsetElement(index: Int): Int = this[index + this.halfLength]

// Indices are counted from the middle of the array.
private val IntArray.halfLength get() = size / 2

public fun IntArray.setOffsetElement(index: Int, value: Int): Unit = this.set(index + this.halfLength, value)
