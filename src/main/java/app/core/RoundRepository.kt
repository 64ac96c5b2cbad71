/*
 * Turns the guess-the-player rounds fetched by GuessThePlayerFetcher into Round values for the
 * game. getRound maps each result the fetcher's flow emits. A success becomes a Round built from
 * the response's player card, its offered names and the player's full name. An error ends the flow
 * with the GameError made from the result's code and message. The top-level toGuessThePlayerCard
 * copies an SDK player card into the game's card model, converting its images and base stats.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A round of guess the player: the card to guess, the names offered, and the right one.
 */
data class Round(
    val card: GuessThePlayerCard,
    val playerNameOptions: List<String>,
    val correctPlayerName: String,
)

/**
 * The rounds of the game; a failed request is thrown as its GameError.
 */
class RoundRepository(private val fetcher: GuessThePlayerFetcher) {

    /**
     * The thrown GameError ends the flow and reaches the collector as an exception, so a collector
     * must catch it to keep going.
     */
    fun getRound(gameId: Int): Flow<Round> = fetcher.fetchPlayerRound(gameId).map { response ->
        when (response) {
            is ApiCallResult.Success -> response.data.toRound()
            is ApiCallResult.Error -> throw GameError.create(response.code, response.message)
        }
    }

    /**
     * The right answer is the player's fullName, while the card itself carries commonName; the
     * options list is passed through unchanged.
     */
    private fun PlayerRound.toRound(): Round = Round(
        card = player.toGuessThePlayerCard(),
        playerNameOptions = options,
        correctPlayerName = player.fullName,
    )
}

/**
 * Optional images, club, league and nation become null when absent; itemRarityId is turned into
 * text with intToText only when present.
 */
fun SdkPlayerCard.toGuessThePlayerCard(): GuessThePlayerCard = GuessThePlayerCard(
    year = year,
    commonName = commonName,
    rating = rating,
    position = position,
    alternativePositions = alternativePositions,
    itemRarityId = itemRarityId?.let(::intToText),
    largeCardImage = largeCardImage.toLargeCardImage(),
    smallCardImage = smallCardImage.toSmallCardImage(),
    playerImage = playerImage?.toPlayerImage(),
    specialPlayerImage = specialPlayerImage?.toPlayerImage(),
    clubImage = club?.image?.toIconUrlImageWrapper(),
    leagueImage = league?.image?.toIconUrlImageWrapper(),
    nationImage = nation?.image?.toNationImage(),
    baseStats = GuessThePlayerCard.BaseStats(
        baseStats.pace, baseStats.shooting, baseStats.passing, baseStats.dribbling, baseStats.defending, baseStats.physical,
    ),
    skills = skills,
    weakFoot = weakFoot,
    foot = foot,
    defensiveWorkRate = defensiveWorkRate,
    attackWorkRate = attackWorkRate,
    playStylesPlus = playStylesPlus.map { GuessThePlayerCard.PlayStylePlus(it.id, it.name) },
)
