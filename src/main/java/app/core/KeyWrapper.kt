/*
 * Wraps a KeyValue so that wrappers with equal keys compare and hash alike.
 */
package app.core

internal class KeyWrapper(private val key: KeyValue) : ModifierKey {

  override fun equals(other: Any?): Boolean = other is KeyWrapper && key == other.key

  override fun hashCode(): Int = key.hashCode() * 31
}
