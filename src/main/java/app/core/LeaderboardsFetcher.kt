/*
 * Serves leaderboard reads over HTTP through ApiClient2. Each public method returns a cold flow,
 * so no request runs until the flow is collected. On collection it sends one GET whose path starts
 * with the leaderboard id and decodes the body with the result type's serializer. It then emits
 * that single ApiCallResult and completes. A private helper, passed as the request block, adds
 * headers and a timeout before the call is sent.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HttpLeaderboardsFetcher(
    private val apiClient: ApiClient2
): LeaderboardsFetcher {

    override fun searchUsers(leaderboardId: Int, name: String, limit: Int?, offset: Int?): Flow<ApiCallResult<UserSearchResult>> = flow {
        val responseDto = apiClient.executeV2(
            method = HttpMethod.GET,
            path = "/${leaderboardId}/users/search",
            body = null,
            responseType = UserSearchResult.serializer(),
            block = {configureSearchParams(name, limit, offset, this)}
        )
        emit(responseDto)
    }

    override fun fetchMyRanks(leaderboardId: Int): Flow<ApiCallResult<MyRanksResult>> = flow {
        val responseDto = apiClient.executeV2(
            method = HttpMethod.GET,
            path = "/${leaderboardId}/users/me/leaderboard-ranks",
            body = null,
            responseType = MyRanksResult.serializer(),
            block = {configureMyRanksRequest(this)}
        )
        emit(responseDto)
    }

    override fun fetchBoard(leaderboardId: Int, type: BoardType, limit: Int?, offset: Int?): Flow<ApiCallResult<LeaderboardBoard>> = flow {
        val responseDto = apiClient.executeV2(
            method = HttpMethod.GET,
            path = "/${leaderboardId}/leaderboards/${type.toKey()}",
            body = null,
            responseType = LeaderboardBoard.serializer(),
            block = {configurePaging(limit, offset, this)}
        )
        emit(responseDto)
    }

    /**
     * Limit and offset go out as headers, and a null value is passed to header as null rather than
     * being skipped here.
     */
    private fun configureSearchParams(search: String, limit: Int?, offset: Int?, it: RequestConfig) {
        it.header("name", search)
        it.header("limit", limit?.toString())
        it.header("offset", offset?.toString())
        it.timeout()
    }

    /**
     * Only the my-ranks request calls authorize. Search and board requests add no authorization in
     * their blocks.
     */
    private fun configureMyRanksRequest(it: RequestConfig) {
        it.authorize()
        it.timeout()
    }

    private fun configurePaging(limit: Int?, offset: Int?, it: RequestConfig) {
        it.header("limit", limit?.toString())
        it.header("offset", offset?.toString())
        it.timeout()
    }
}
