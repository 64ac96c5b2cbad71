/*
 * Builds a FloatPair from a float, a minimum and a count, with null passed first.
 */
package app.core

public fun create(f: Float, min: Float, n: Int): FloatPair = FloatPair(null, f, min, n)
