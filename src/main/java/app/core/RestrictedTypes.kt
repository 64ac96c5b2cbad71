/*
 * An item type counts as allowed unless it is one of four restricted types.
 */
package app.core

private val restrictedTypes = setOf(ItemType.BLOCKED, ItemType.HIDDEN, ItemType.LOCKED, ItemType.DISABLED)

fun ItemType.isAllowed(): Boolean = this !in restrictedTypes
