package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The Thunderstruck campaign's API: the menu entry and the campaign page of a game.
 */
interface ThunderstruckFetcher {
    fun fetchEntries(gameId: Int): Flow<ApiCallResult<ThunderstruckEntryResponse>>

    fun fetchPage(gameId: Int): Flow<ApiCallResult<ThunderstruckApiResponse>>
}

/**
 * Cold flows: each collection sends the request again and emits its one response.
 */
class SyncApi(private val apiClient: ApiClient2) : ThunderstruckFetcher {

    override fun fetchEntries(gameId: Int): Flow<ApiCallResult<ThunderstruckEntryResponse>> = flow {
        emit(apiClient.executeV2(HttpMethod.GET, "/$gameId/thunderstruck/entry", null, ThunderstruckEntryResponse.serializer()) { timeout() })
    }

    override fun fetchPage(gameId: Int): Flow<ApiCallResult<ThunderstruckApiResponse>> = flow {
        // The page shows the user's badges, so the token goes with it when there is one.
        emit(apiClient.executeV2(HttpMethod.GET, "/$gameId/thunderstruck", null, ThunderstruckApiResponse.serializer()) { timeout() })
    }
}
