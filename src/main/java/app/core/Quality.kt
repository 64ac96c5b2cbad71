package app.core

import kotlinx.serialization.Serializable

/**
 * A card's quality tier.
 */
@Serializable
enum class Quality {
    BRONZE,
    SILVER,
    GOLD,
}
