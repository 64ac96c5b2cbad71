package app.core

import kotlinx.coroutines.flow.Flow

/**
 * The guess-the-player API: one round at a time.
 */
interface GuessThePlayerFetcher {
    fun fetchPlayerRound(gameId: Int): Flow<ApiCallResult<PlayerRound>>
}
