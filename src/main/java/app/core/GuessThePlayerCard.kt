/*
 * Immutable value for one player card: year, name, rating and positions, card images plus optional
 * player, club, league and nation images, base stats, skill and work-rate fields, and
 * PlayStylePlus entries, all compared by value as a data class.
 */
package app.core

data class GuessThePlayerCard(
    val year: Int,
    val commonName: String,
    val rating: Int,
    val position: String,
    val alternativePositions: List<String>,
    val itemRarityId: ItemRarity?,
    val largeCardImage: LargeCardImage,
    val smallCardImage: SmallCardImage,
    val playerImage: PlayerImage?,
    val specialPlayerImage: PlayerImage?,
    val clubImage: ImageWrapper?,
    val leagueImage: ImageWrapper?,
    val nationImage: NationFlags?,
    val baseStats: BaseStats,
    val skills: Int,
    val weakFoot: Int,
    val foot: String,
    val defensiveWorkRate: String,
    val attackWorkRate: String,
    val playStylesPlus: List<PlayStylePlus>,
) {
    /**
     * Every stat is nullable, so a card may omit any of them.
     */
    data class BaseStats(
        val pace: Int?,
        val shooting: Int?,
        val passing: Int?,
        val dribbling: Int?,
        val defending: Int?,
        val physical: Int?,
    )

    data class PlayStylePlus(
        val id: String,
        val name: String,
    )
}
