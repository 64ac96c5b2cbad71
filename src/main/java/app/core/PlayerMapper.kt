/*
 * Copies a server-side SdkPlayerCard field by field into the app's PlayerCard. Nested stats, play
 * styles, roles, ratings, images, club, league, nation and per-platform prices are rebuilt as
 * PlayerCard's own nested types.
 */
package app.core

/**
 * Turns the server's player card into the app's PlayerCard.
 */
object PlayerMapper {

    /**
     * JvmStatic lets Java call PlayerMapper.map directly. Optional parts stay null when absent:
     * rarity id, player images, animation, club, league, nation and each platform's prices. A null
     * renvevanRating becomes an empty list. baseStats, the play style and role lists and the card
     * images are read without a null check.
     */
    @JvmStatic
    fun map(card: SdkPlayerCard): PlayerCard = PlayerCard(
        playerCardId = card.playerCardId,
        playerId = card.playerId,
        eaPlayerCardId = card.eaPlayerCardId,
        year = card.year,
        commonName = card.commonName,
        fullName = card.fullName,
        rating = card.rating,
        rare = card.rare,
        rareType = card.rareType,
        itemRarityId = card.itemRarityId?.let(::intToText),
        revision = card.revision,
        position = card.position,
        alternativePositions = card.alternativePositions,
        foot = card.foot,
        weakFoot = card.weakFoot,
        skills = card.skills,
        defensiveWorkRate = card.defensiveWorkRate,
        attackWorkRate = card.attackWorkRate,
        accelerate = card.accelerate,
        baseStats = card.baseStats.let {
            // BaseStats takes its six values by position, so this order must match its
            // constructor: pace, shooting, passing, dribbling, defending, physical.
            PlayerCard.BaseStats(it.pace, it.shooting, it.passing, it.dribbling, it.defending, it.physical)
        },
        playStyles = card.playStyles.map { PlayerCard.PlayStyle(it.id, it.name) },
        playStylesPlus = card.playStylesPlus.map { PlayerCard.PlayStylePlus(it.id, it.name) },
        rolesPerPosition = card.rolesPerPosition.map { position ->
            PlayerCard.RolesPerPosition(position.position, position.roles.map { PlayerCard.Role(it.id, it.name, it.level) })
        },
        renvevanRatings = card.renvevanRating.orEmpty().map {
            PlayerCard.RenvevanRating(it.rating, it.position, it.roleId, it.chemistryStyle, it.chemistryLevel, it.rank)
        },
        itemScore = card.itemScore,
        largeCardImage = card.largeCardImage.toLargeCardImage(),
        smallCardImage = card.smallCardImage.toSmallCardImage(),
        playerImage = card.playerImage?.toPlayerImage(),
        specialPlayerImage = card.specialPlayerImage?.toPlayerImage(),
        holographicAnimation = card.holographicAnimation?.toImageSource(),
        hasSignature = card.signature,
        club = card.club?.mapSubscription(),
        league = card.league?.mapSegment(),
        nation = card.nation?.mapEvent(),
        psPrices = card.prices.ps?.let(::mapPrice),
        pcPrices = card.prices.pc?.let(::mapPrice),
    )

    /**
     * The server's lowestCostPrice fields become lowestPrice fields; the other price fields copy
     * across unchanged.
     */
    private fun mapPrice(price: SdkPlatformPrice): PlayerCard.PlatformPrice = PlayerCard.PlatformPrice(
        lowestPrice = price.lowestCostPrice,
        lowestPriceClosing = price.lowestCostPriceClosing,
        minPrice = price.minPrice,
        maxPrice = price.maxPrice,
        priceRangePercentage = price.priceRangePercentage,
        priceTrend = price.priceTrend,
    )
}
