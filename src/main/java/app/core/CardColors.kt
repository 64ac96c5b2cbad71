package app.core

import androidx.compose.ui.graphics.Color

/**
 * The text colors a card is drawn with: rating and position, name, the small texts beside the
 * card (alternative positions, PlayStyles, extra info), their accents, and the stats.
 */
data class CardColors(
    val textPrimary: Color,
    val textSecondary: Color,
    val subText: Color,
    val accentText: Color,
    val statsText: Color,
) {
    companion object {
        /** Dark text for a card whose rarity brings no colors of its own. */
        val Default = CardColors(
            textPrimary = Color(0xFF46390C),
            textSecondary = Color(0xFF46390C),
            subText = Color(0xFF46390C),
            accentText = Color(0xFFF5E6B3),
            statsText = Color(0xFF46390C),
        )

        /**
         * Null without colors; a color text that does not parse keeps the default for that part.
         */
        fun from(colors: RareColors?): CardColors? = colors?.let {
            CardColors(
                textPrimary = parse(it.textPrimary, Default.textPrimary),
                textSecondary = parse(it.textSecondary, Default.textSecondary),
                subText = parse(it.subText, Default.subText),
                accentText = parse(it.accentText, Default.accentText),
                statsText = parse(it.statsText, Default.statsText),
            )
        }

        private fun parse(text: String, fallback: Color): Color =
            runCatching { Color(android.graphics.Color.parseColor(text)) }.getOrDefault(fallback)
    }
}
