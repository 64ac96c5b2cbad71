/*
 * Immutable value holders carrying everything needed to draw one card: theme, image URLs, texts,
 * stats and optional extras. Only price has a default, so every other field must be passed at
 * construction.
 */
package app.core

data class CardRenderData(
    val spec: Theme,
    val backgroundUrl: String,
    val faceUrl: String?,
    val faceIsSpecial: Boolean,
    val rating: String,
    val position: String,
    val plusPlus: Boolean,
    val alternativePositions: List<String>,
    val name: String,
    val stats: List<Stat>,
    val nationUrl: String?,
    val leagueUrl: String?,
    val clubUrl: String?,
    val playStylePlusIds: List<String>,
    val extraInfo: ExtraInfo?,
    val itemScore: String?,
    val holoAnimationUrl: String?,
    val price: String? = null
) {
    /**
     * Label and value are both text, so any number formatting must happen before a Stat is built.
     */
    data class Stat(
        val label: String,
        val value: String
    )
    /**
     * Only renvevanRating is optional here; foot, skills and weak foot are required text.
     */
    data class ExtraInfo(
        val foot: String,
        val skills: String,
        val weakFoot: String,
        val renvevanRating: String?
    )
}
