/*
 * Turns each PlayerDataSource call into one request to the comments API through the injected
 * client, and wraps the outcome in a cold Flow. Every method builds a path from its ids and hands
 * executeV2 the HTTP method, an optional body and the serializer for the expected response. It
 * then emits the single ApiCallResult that comes back. No state is shared between calls except the
 * client, so the methods can be called in any order. Because the flows are cold, no request is
 * sent until a collector subscribes, and each new collection sends it again.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HttpCommentsFetcher(
    private val apiClient: ApiClient2
) : PlayerDataSource {

    /**
     * Loads one page of comments for a category and page id by GET; the sort order and page number
     * travel in request headers, not in the path or a query string.
     */
    override fun fetchSearchResults(
        gameId: Int,
        categoryId: Int,
        pageId: String,
        sort: String,
        page: Int
    ): Flow<ApiCallResult<PageData>> = flow {
        val result = apiClient.executeV2(
            method = HttpMethod.GET,
            path = "/${gameId}/comments/pages/${categoryId}/${pageId}",
            body = null,
            responseType = PageData.serializer()
        ) {
            header("sort", sort)
            // Header values are text, so the page number goes out in decimal form: page 3 becomes
            // "3".
            header("page", page.toString())
            timeout()
        }
        emit(result)
    }

    /**
     * Reads the replies under one comment by GET on that comment's replies path.
     */
    override fun fetchPlayerPage(
        gameId: Int,
        threadId: Int,
        commentId: Int
    ): Flow<ApiCallResult<PlayerPage>> = flow {
        val result = apiClient.executeV2(
            method = HttpMethod.GET,
            path = "/${gameId}/comments/${threadId}/${commentId}/replies",
            body = null,
            responseType = PlayerPage.serializer()
        ) {
            timeout()
        }
        emit(result)
    }

    override fun fetchFilteredPlayers(
        gameId: Int, threadId: Int, commentId: Int, request: CommentVoteApiRequest
    ): Flow<ApiCallResult<CommentVoteApiResponse>> = flow {
        // The request object is encoded to a JSON string with apiJson before the call, so
        // executeV2 receives text rather than the object itself.
        val body = apiJson.encodeToString(CommentVoteApiRequest.serializer(), request)
        // Posts a vote on the comment and decodes the answer as CommentVoteApiResponse.
        val result = apiClient.executeV2(
            method = HttpMethod.POST,
            path = "/${gameId}/comments/${threadId}/${commentId}/votes",
            body = body,
            responseType = CommentVoteApiResponse.serializer(),
            block = PostRequestBuilder {
                prepareBody()
                timeout()
            }
        )
        emit(result)
    }

    /**
     * Files a report against a comment by POST; unlike the other POSTs here, it encodes no request
     * object.
     */
    override fun fetchClubPage(
        gameId: Int,
        threadId: Int,
        commentId: Int
    ): Flow<ApiCallResult<CommentReportApiResponse>> = flow {
        val result = apiClient.executeV2(
            method = HttpMethod.POST,
            path = "/${gameId}/comments/${threadId}/${commentId}/reports",
            body = "",
            responseType = CommentReportApiResponse.serializer(),
            block = PostRequestBuilder {
                prepareBody()
                timeout()
            }
        )
        emit(result)
    }

    /**
     * Asks for tag suggestions; both the type and the query are sent as headers on a GET.
     */
    override fun fetchNameSearch(
        gameId: Int,
        type: String,
        query: String
    ): Flow<ApiCallResult<NameSearchPage>> = flow {
        val result = apiClient.executeV2(
            method = HttpMethod.GET,
            path = "/${gameId}/comments/tag-suggestions",
            body = null,
            responseType = NameSearchPage.serializer()
        ) {
            header("type", type)
            header("query", query)
            timeout()
        }
        emit(result)
    }

    override fun fetchPlayerSearch(
        gameId: Int, categoryId: Int, pageId: String, request: CommentSubmitApiRequest
    ): Flow<ApiCallResult<PlayerSearchPage>> = flow {
        val body = apiJson.encodeToString(CommentSubmitApiRequest.serializer(), request)
        // Submits a new comment on a page; the path is the same one fetchSearchResults reads, and
        // only the HTTP method tells the two apart.
        val result = apiClient.executeV2(
            method = HttpMethod.POST,
            path = "/${gameId}/comments/pages/${categoryId}/${pageId}",
            body = body,
            responseType = PlayerSearchPage.serializer(),
            block = PostRequestBuilder {
                prepareBody()
                timeout()
            }
        )
        emit(result)
    }

    override fun fetchPlayerSearchByClub(
        gameId: Int, threadId: Int, commentId: Int, request: CommentSubmitApiRequest
    ): Flow<ApiCallResult<PlayerSearchPage>> = flow {
        val body = apiJson.encodeToString(CommentSubmitApiRequest.serializer(), request)
        // Posts a reply under an existing comment, on the same path that fetchPlayerPage reads
        // with GET.
        val result = apiClient.executeV2(
            method = HttpMethod.POST,
            path = "/${gameId}/comments/${threadId}/${commentId}/replies",
            body = body,
            responseType = PlayerSearchPage.serializer(),
            block = PostRequestBuilder {
                prepareBody()
                timeout()
            }
        )
        emit(result)
    }

    override fun fetchSquadPage(
        gameId: Int, threadId: Int, commentId: Int
    ): Flow<ApiCallResult<SquadPage>> = flow {
        // Loads the thread around one comment with a GET that carries no extra headers.
        val result = apiClient.executeV2(
            method = HttpMethod.GET,
            path = "/${gameId}/comments/${threadId}/${commentId}/thread",
            body = null,
            responseType = SquadPage.serializer()
        ) {
            timeout()
        }
        emit(result)
    }
}
