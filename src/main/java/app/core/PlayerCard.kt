/*
 * An immutable record of one player card, holding its identity, rating, positions, face stats,
 * play styles, role ratings, images, club, league, nation and per-platform prices. The nested
 * types group related values, and getPrices picks the PlayStation or PC price block by platform.
 * The last three properties default to null, so a card can be built without them.
 */
package app.core

import app.core.PlayerCard.BaseStats
import app.core.PlayerCard.RenvevanRating
import app.core.PlayerCard.PlatformPrice
import app.core.PlayerCard.PlayStyle
import app.core.PlayerCard.PlayStylePlus
import app.core.PlayerCard.RolesPerPosition

/**
 * As a data class, equality and copy cover every constructor property, lists included, so two
 * separately built cards with equal values compare equal.
 */
data class PlayerCard(
    val playerCardId: Int,
    val playerId: Int,
    val eaPlayerCardId: Int,
    val year: Int,
    val commonName: String,
    val fullName: String,
    val rating: Int,
    val rare: Boolean,
    val rareType: Int,
    val itemRarityId: ItemRarity?,
    val revision: String?,
    val position: String,
    val alternativePositions: List<String>,
    val foot: String,
    val weakFoot: Int,
    val skills: Int,
    val defensiveWorkRate: String,
    val attackWorkRate: String,
    val accelerate: String?,
    val baseStats: BaseStats,
    val playStyles: List<PlayStyle>,
    val playStylesPlus: List<PlayStylePlus>,
    val rolesPerPosition: List<RolesPerPosition>,
    val renvevanRatings: List<RenvevanRating>,
    val itemScore: Int?,
    val largeCardImage: LargeCardImage,
    val smallCardImage: SmallCardImage,
    val playerImage: PlayerImage?,
    val specialPlayerImage: PlayerImage?,
    val holographicAnimation: ImageSource?,
    val hasSignature: Boolean,
    val club: CardClub?,
    val league: League?,
    val nation: Nation?,
    val psPrices: PlatformPrice?,
    val pcPrices: PlatformPrice?,
    val details: Details? = null,
    val platform: String? = null,
    val marketPrices: Prices? = null,
) {
    /** The card's stat ranks, rating and prices as the item screens show them. */
    data class Details(val stats: List<ItemStat>?, val rating: Float?, val prices: Prices?)
    /** A price per platform. */
    data class Prices(val ps: PriceInfo?, val pc: PriceInfo?)

    /**
     * Each stat is nullable, so a missing stat stays null instead of reading as zero.
     */
    data class BaseStats(val pace: Int?, val shooting: Int?, val passing: Int?, val dribbling: Int?, val defending: Int?, val physical: Int?)
    data class RenvevanRating(val rating: Double, val position: String, val roleId: String, val chemistryStyle: String?, val chemistryLevel: Int?, val rank: Int?)
    data class PlatformPrice(val lowestPrice: Int?, val lowestPriceClosing: Int?, val minPrice: Int?, val maxPrice: Int?, val priceRangePercentage: Int?, val priceTrend: Double?)
    /**
     * PlayStyle and PlayStylePlus have the same shape but are distinct types, so a list of one
     * cannot be passed where the other is expected.
     */
    data class PlayStyle(val id: String, val name: String)
    data class PlayStylePlus(val id: String, val name: String)
    data class Role(val id: String, val name: String, val level: String)
    /**
     * Groups roles under one position string, and the card keeps a list of these.
     */
    data class RolesPerPosition(val position: String, val roles: List<Role>)

    /**
     * Reads psPrices or pcPrices only, never marketPrices or details. The result is null when that
     * platform's block is absent, and the when has no else branch, so it must list every platform.
     */
    fun getPrices(platform: PricePlatform): PlatformPrice? = when (platform) {
        PricePlatform.PS -> this.psPrices
        PricePlatform.PC -> this.pcPrices
    }
}
