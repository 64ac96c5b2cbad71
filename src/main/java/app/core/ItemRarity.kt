package app.core

/**
 * A rarity's id, kept as the server's text.
 */
data class ItemRarity(val id: String)
