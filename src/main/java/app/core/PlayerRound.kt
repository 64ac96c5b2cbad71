package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One round as the server sends it: the hidden card, the names to choose from, and clues about
 * the player.
 */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.games.PlayerRound")
data class PlayerRound(
    val roundId: Int,
    val player: SdkPlayerCard,
    val options: List<String>,
    val clues: List<Clue> = emptyList(),
) {
    @Serializable
    data class Clue(val type: String, val value: String)
}
