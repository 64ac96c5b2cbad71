package app.core

import kotlinx.coroutines.flow.Flow

/**
 * Paged lookups for players, squads and clubs. Every result comes back as an ApiResponse5 wrapped
 * in a Flow.
 */
interface PlayerDataSource {
    fun fetchSquadPage(id: Int, page: Int, pageSize: Int): Flow<ApiResponse5<SquadPage>>

    fun fetchPlayerSearch(
        page: Int,
        pageSize: Int,
        query: String,
        request: CommentSubmitApiRequest,
    ): Flow<ApiResponse5<PlayerSearchPage>>

    fun fetchPlayerSearchByClub(
        page: Int,
        pageSize: Int,
        clubId: Int,
        request: CommentSubmitApiRequest,
    ): Flow<ApiResponse5<PlayerSearchPage>>

    /**
     * Unlike the other searches, this takes no pageSize.
     */
    fun fetchNameSearch(
        page: Int,
        firstName: String,
        lastName: String,
    ): Flow<ApiResponse5<NameSearchPage>>

    /**
     * The sort and version values are sent along with the query.
     */
    fun fetchSearchResults(
        page: Int,
        pageSize: Int,
        query: String,
        sort: String,
        version: Int,
    ): Flow<ApiResponse5<PageData>>

    fun fetchClubPage(
        id: Int,
        page: Int,
        pageSize: Int,
    ): Flow<ApiResponse5<CommentReportApiResponse>>

    fun fetchFilteredPlayers(
        id: Int,
        page: Int,
        pageSize: Int,
        request: CommentVoteApiRequest,
    ): Flow<ApiResponse5<CommentVoteApiResponse>>

    fun fetchPlayerPage(id: Int, page: Int, pageSize: Int): Flow<ApiResponse5<PlayerPage>>
}
