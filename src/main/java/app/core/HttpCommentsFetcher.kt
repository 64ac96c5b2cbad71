package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each method returns a cold flow. The request is sent only when the flow is collected, it is sent
 * again on every new collection, and exactly one response is emitted.
 */
class HttpCommentsFetcher(
    private val apiClient: ApiClient
) : PlayerDataSource {

    override fun fetchPage(
        gameId: Int,
        categoryId: Int,
        pageId: String,
        sort: String,
        page: Int
    ): Flow<ApiResponse<PageData>> = flow {
        val result = apiClient.executeV2(
            method = HttpMethod.GET,
            url = "/${gameId}/comments/pages/${categoryId}/${pageId}",
            body = null,
            responseType = PageData.serializer()
        ) {
            // Sort order and page number travel as request headers rather than query parameters.
            // The page goes as its decimal text, so page 2 becomes "2".
            header("sort", sort)
            header("page", page.toString())
            timeout()
        }
        emit(result)
    }

    override fun fetchReplies(
        gameId: Int,
        threadId: Int,
        commentId: Int
    ): Flow<ApiResponse<PlayerPage>> = flow {
        val result = apiClient.executeV2(
            method = HttpMethod.GET,
            url = "/${gameId}/comments/${threadId}/${commentId}/replies",
            body = null,
            responseType = PlayerPage.serializer()
        ) {
            timeout()
        }
        emit(result)
    }

    override fun vote(
        gameId: Int, threadId: Int, commentId: Int, request: CommentVoteApiRequest
    ): Flow<ApiResponse<CommentVoteApiResponse>> = flow {
        // The body is encoded inside the flow, so an encoding failure reaches the collector as an
        // exception and no request is sent.
        val body = apiJson().encodeToString(CommentVoteApiRequest.serializer(), request)
        val result = apiClient.executeV2(
            method = HttpMethod.POST,
            url = "/${gameId}/comments/${threadId}/${commentId}/votes",
            body = body,
            responseType = CommentVoteApiResponse.serializer(),
            block = PostRequestBuilder {
                prepareBody()
                timeout()
            }
        )
        emit(result)
    }

    override fun report(
        gameId: Int,
        threadId: Int,
        commentId: Int
    ): Flow<ApiResponse<CommentReportApiResponse>> = flow {
        // Report carries no request fields, so it posts an empty string body through the same POST
        // builder as the other writes.
        val result = apiClient.executeV2(
            method = HttpMethod.POST,
            url = "/${gameId}/comments/${threadId}/${commentId}/reports",
            body = "",
            responseType = CommentReportApiResponse.serializer(),
            block = PostRequestBuilder {
                prepareBody()
                timeout()
            }
        )
        emit(result)
    }

    override fun fetchTagSuggestions(
        gameId: Int,
        type: String,
        query: String
    ): Flow<ApiResponse<NameSearchPage>> = flow {
        val result = apiClient.executeV2(
            method = HttpMethod.GET,
            url = "/${gameId}/comments/tag-suggestions",
            body = null,
            responseType = NameSearchPage.serializer()
        ) {
            header("type", type)
            header("query", query)
            timeout()
        }
        emit(result)
    }

    /**
     * This uses the same path as fetchPage; only the POST method separates submitting a comment
     * from reading the page.
     */
    override fun submitComment(
        gameId: Int, categoryId: Int, pageId: String, request: CommentSubmitApiRequest
    ): Flow<ApiResponse<PlayerSearchPage>> = flow {
        val body = apiJson().encodeToString(CommentSubmitApiRequest.serializer(), request)
        val result = apiClient.executeV2(
            method = HttpMethod.POST,
            url = "/${gameId}/comments/pages/${categoryId}/${pageId}",
            body = body,
            responseType = PlayerSearchPage.serializer(),
            block = PostRequestBuilder {
                prepareBody()
                timeout()
            }
        )
        emit(result)
    }

    /**
     * This uses the same path as fetchReplies; only the POST method separates posting a reply from
     * reading replies.
     */
    override fun submitReply(
        gameId: Int, threadId: Int, commentId: Int, request: CommentSubmitApiRequest
    ): Flow<ApiResponse<PlayerSearchPage>> = flow {
        val body = apiJson().encodeToString(CommentSubmitApiRequest.serializer(), request)
        val result = apiClient.executeV2(
            method = HttpMethod.POST,
            url = "/${gameId}/comments/${threadId}/${commentId}/replies",
            body = body,
            responseType = PlayerSearchPage.serializer(),
            block = PostRequestBuilder {
                prepareBody()
                timeout()
            }
        )
        emit(result)
    }

    override fun fetchThread(
        gameId: Int, threadId: Int, commentId: Int
    ): Flow<ApiResponse<SquadPage>> = flow {
        val result = apiClient.executeV2(
            method = HttpMethod.GET,
            url = "/${gameId}/comments/${threadId}/${commentId}/thread",
            body = null,
            responseType = SquadPage.serializer()
        ) {
            timeout()
        }
        emit(result)
    }
}
