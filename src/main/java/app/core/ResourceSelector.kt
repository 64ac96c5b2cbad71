/*
 * Maps a card size and a generation to a theme, and the result depends only on the size because
 * both generations share each size's theme.
 */
package app.core

fun select(generation: Generation, style: CardSize): Theme {
    return when (style) {
        // These when expressions have no else branch, so a new Generation or CardSize value fails
        // compilation until it is mapped.
        CardSize.LARGE -> when (generation) {
            Generation.FC26 -> CardTheme
            Generation.FC27 -> CardTheme
        }
        CardSize.SMALL -> when (generation) {
            // FC26 small cards use SmallCardTheme rather than an FC26-specific theme.
            Generation.FC26 -> SmallCardTheme
            Generation.FC27 -> SmallCardTheme
        }

        CardSize.EXTRA_SMALL -> when (generation) {
            Generation.FC26 -> ExtraSmallCardTheme
            Generation.FC27 -> ExtraSmallCardTheme
        }
    }
}
