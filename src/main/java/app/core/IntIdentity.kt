/*
 * Typed wrapper around a single Int; T only tags the type.
 */
package app.core

@JvmInline
value class IntIdentity<T>(val value: Int)
