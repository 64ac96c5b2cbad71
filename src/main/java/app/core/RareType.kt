package app.core

/**
 * Rarity data with its name, colors and background image.
 */
data class RareType(
    val id: ItemRarity,
    val rareType: Int,
    val quality: Quality?,
    val name: String,
    val colors: RareColors,
    val backgroundImage: LargeCardImage
)
