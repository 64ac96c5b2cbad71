package app.core

fun select(generation: Generation, style: CardSize): CardTheme {
    // These whens are exhaustive, so a new size or generation won't compile until it is mapped.
    return when (style) {
        CardSize.LARGE -> when (generation) {
            Generation.FC26 -> Fc26LargeCardTheme
            Generation.FC27 -> Fc27LargeCardTheme
        }
        CardSize.SMALL -> when (generation) {
            // FC26 small cards use DefaultTheme rather than an FC26-specific theme.
            Generation.FC26 -> DefaultTheme
            Generation.FC27 -> Fc27SmallCardTheme
        }

        CardSize.EXTRA_SMALL -> when (generation) {
            Generation.FC26 -> Fc26ExtraSmallCardTheme
            Generation.FC27 -> Fc27ExtraSmallCardTheme
        }
    }
}
