package app.core

/**
 * The sizes a card is drawn at: width over height, and the width in DP the size is designed for.
 */
enum class CardSize(val aspectRatio: Float, val defaultWidthDp: Int) {
    LARGE(0.7165f, 200),
    SMALL(0.7165f, 120),
    EXTRA_SMALL(0.7165f, 64);

    /** The card's height in DP for a width in DP. */
    fun heightDp(widthDp: Float): Float = widthDp / aspectRatio
}
