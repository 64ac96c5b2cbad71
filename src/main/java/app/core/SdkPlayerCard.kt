/*
 * Holds one player card as an immutable record that kotlinx.serialization encodes and decodes,
 * with stats, play styles, club, league, nation, prices and card images nested as typed fields.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name below, not the class name, becomes this type's descriptor name, so renaming the
 * class leaves the encoded form unchanged. Each image field is marked contextual, so the format in
 * use needs a serializer for Image registered in its SerializersModule.
 */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkPlayerCard")
data class SdkPlayerCard(
    val playerCardId: Int,
    val playerId: Int,
    val eaPlayerCardId: Int,
    val year: Int,
    val commonName: String,
    val fullName: String,
    val rating: Int,
    val rare: Boolean,
    val rareType: Int,
    val itemRarityId: Int?,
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
    val rolesPerPosition: List<RolePerPosition>,
    val renvevanRating: List<SdkRenvevanRating>?,
    val itemScore: Int?,
    val showPlayerCardEvolutionIndicator: Boolean?,
    val largeCardImage: @Contextual Image<CardImage>,
    val holographicAnimation: @Contextual Image<HolographicAnimation>?,
    val signature: Boolean,
    val smallCardImage: @Contextual Image<CardImage3>,
    val playerImage: @Contextual Image<PlayerImage2>?,
    val specialPlayerImage: @Contextual Image<PlayerImage2>?,
    val club: SdkClub?,
    val league: SdkLeague?,
    val nation: SdkNation?,
    val prices: SdkPlayerPrices
)
