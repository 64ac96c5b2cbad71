/*
 * Declares one paged fetch per kind of lookup, and callers collect the returned Flow to read each
 * ApiCallResult.
 */
package app.core

import kotlinx.coroutines.flow.Flow

/**
 * Paged lookups for players, squads and clubs. Every result comes back as an ApiCallResult wrapped
 * in a Flow.
 */
interface PlayerDataSource {
    /**
     * Squad, club and player pages all take an id together with a page number and a page size.
     */
    fun fetchSquadPage(id: Int, page: Int, pageSize: Int): Flow<ApiCallResult<SquadPage>>

    /**
     * Searches by free query text, while fetchPlayerSearchByClub narrows by club id, and both take
     * the same request type.
     */
    fun fetchPlayerSearch(
        page: Int,
        pageSize: Int,
        query: String,
        request: CommentSubmitApiRequest,
    ): Flow<ApiCallResult<PlayerSearchPage>>

    fun fetchPlayerSearchByClub(
        page: Int,
        pageSize: Int,
        clubId: Int,
        request: CommentSubmitApiRequest,
    ): Flow<ApiCallResult<PlayerSearchPage>>

    /**
     * Unlike the other lookups, this one takes a page number but no page size.
     */
    fun fetchNameSearch(
        page: Int,
        firstName: String,
        lastName: String,
    ): Flow<ApiCallResult<NameSearchPage>>

    /**
     * Besides paging and the query, callers must give a sort string and a version number.
     */
    fun fetchSearchResults(
        page: Int,
        pageSize: Int,
        query: String,
        sort: String,
        version: Int,
    ): Flow<ApiCallResult<PageData>>

    fun fetchClubPage(
        id: Int,
        page: Int,
        pageSize: Int,
    ): Flow<ApiCallResult<CommentReportApiResponse>>

    /**
     * Takes a request body with the id and paging and yields a response of its own type, not a
     * page type.
     */
    fun fetchFilteredPlayers(
        id: Int,
        page: Int,
        pageSize: Int,
        request: CommentVoteApiRequest,
    ): Flow<ApiCallResult<CommentVoteApiResponse>>

    fun fetchPlayerPage(id: Int, page: Int, pageSize: Int): Flow<ApiCallResult<PlayerPage>>
}
