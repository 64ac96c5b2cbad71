package app.core

import app.core.vn4

/**
 * Paged lookups for players, squads and clubs. Every result comes back as an ApiResponse5 wrapped
 * in vn4.
 */
interface PlayerDataSource {
    fun fetchSquadPage(id: Int, page: Int, pageSize: Int): vn4<ApiResponse5<SquadPage>>

    fun fetchPlayerSearch(
        page: Int,
        pageSize: Int,
        query: String,
        request: CommentSubmitApiRequest,
    ): vn4<ApiResponse5<PlayerSearchPage>>

    fun fetchPlayerSearchByClub(
        page: Int,
        pageSize: Int,
        clubId: Int,
        request: CommentSubmitApiRequest,
    ): vn4<ApiResponse5<PlayerSearchPage>>

    /**
     * Unlike the other searches, this takes no pageSize.
     */
    fun fetchNameSearch(
        page: Int,
        firstName: String,
        lastName: String,
    ): vn4<ApiResponse5<NameSearchPage>>

    /**
     * The sort and version values are sent along with the query.
     */
    fun fetchSearchResults(
        page: Int,
        pageSize: Int,
        query: String,
        sort: String,
        version: Int,
    ): vn4<ApiResponse5<PageData>>

    fun fetchClubPage(
        id: Int,
        page: Int,
        pageSize: Int,
    ): vn4<ApiResponse5<CommentReportApiResponse>>

    fun fetchFilteredPlayers(
        id: Int,
        page: Int,
        pageSize: Int,
        request: CommentVoteApiRequest,
    ): vn4<ApiResponse5<CommentVoteApiResponse>>

    fun fetchPlayerPage(id: Int, page: Int, pageSize: Int): vn4<ApiResponse5<PlayerPage>>
}
