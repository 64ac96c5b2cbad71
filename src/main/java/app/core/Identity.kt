/*
 * Returns the identity-based hash of any object and ignores any overridden hashCode; null gives 0.
 */
package app.core

public fun identityHash(o: Any?): Int = System.identityHashCode(o)
