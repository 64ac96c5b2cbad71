package app.core

import androidx.compose.ui.graphics.Color

/**
 * Colors of the price and item score strip under a card, one set per app theme.
 */
enum class ItemScoreColors(private val background: Long, private val text: Long) {
    LIGHT(0xFFFFFFFF, 0xFF191919),
    DARK(0xFF262626, 0xFFFFFFFF);

    fun backgroundColor(): Color = Color(background)

    fun color(): Color = Color(text)

    companion object {
        val Default = LIGHT
    }
}

typealias CardBorder = ItemScoreColors
