package app.core

/**
 * An image slot of a card, in percent: x and size of the card's width, y of its height. With
 * usePrimaryAxis y is the slot's top edge, otherwise its bottom edge; a slot (isSlot) is always
 * square, other images keep their aspect ratio.
 */
data class CardSizeSpec(
    val x: Float,
    val y: Float,
    val size: Float,
    val usePrimaryAxis: Boolean = false,
    val isSlot: Boolean = false,
)
