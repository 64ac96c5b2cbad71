/*
 * Fetches a guess-the-player round as a cold flow: each collection issues one GET to the game's
 * player-round path and emits its result.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HttpGuessThePlayerFetcher(private val apiClient: ApiClient2) : GuessThePlayerFetcher {
    override fun fetchPlayerRound(gameId: Int): Flow<ApiCallResult<PlayerRound>> = flow {
        emit(apiClient.executeV2(HttpMethod.GET, "/$gameId/games/guess-the-player/player-round",
            null,
            PlayerRound.serializer(),
            { timeout() }))
    }
}
