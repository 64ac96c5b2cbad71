package app.core

import kotlinx.serialization.Serializable

/**
 * A rarity's text colors as the server sends them, each an "#RRGGBB" or "#AARRGGBB" text.
 */
@Serializable
data class Colors(
    val textPrimary: String,
    val textSecondary: String,
    val subText: String,
    val accentText: String,
    val statsText: String,
)

typealias RareColors = Colors
