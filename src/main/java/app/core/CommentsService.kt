/*
 * Wraps comment operations (loading pages, replies, threads and reports, submitting, voting and
 * tag lookup) around calls on a PlayerDataSource, first turning domain values such as sort order,
 * page type, link type, vote direction and comment parts into API values. Each call's result flow
 * is wrapped in a private Flow class that delegates to source.map. A mapper function object turns
 * each ApiCallResult's payload into a domain type. Mappers hold the context the response lacks:
 * the page id and type, or the parent comment's threadId and type. CommentsService holds no state
 * besides the fetcher, so calls need no set order.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class CommentsService(private val fetcher: PlayerDataSource) {
    /**
     * The page type goes to the API as its code and the sort through toApiSort, while PageFlow
     * keeps the raw id and pageType so toPage can attach them to the result.
     */
    fun loadPage(
        id: Int,
        pageType: PageType,
        pageId: String,
        sort: SortOrder,
        page: Int,
    ): Flow<Page> = PageFlow(
        fetcher.fetchSearchResults(
            id,
            pageType.code,
            pageId,
            toApiSort(sort),
            page,
        ),
        id,
        pageType,
    )

    /**
     * Replies are addressed by the parent's threadId, type code and id, and RepliesFlow tags every
     * reply with the parent's threadId and type.
     */
    fun loadReplies(
        comment: Comment,
    ): Flow<List<Reply>> = RepliesFlow(
        fetcher.fetchPlayerPage(
            comment.threadId,
            comment.type.code,
            comment.id,
        ),
        comment,
    )

    /**
     * The report response needs no context from the request, so ReportFlow takes only the source
     * flow.
     */
    fun loadReport(
        comment: Comment,
    ): Flow<ReportResult> = ReportFlow(
        fetcher.fetchClubPage(
            comment.threadId,
            comment.type.code,
            comment.id,
        ),
    )

    /**
     * Parts are converted with toApiParts, and the result is mapped with the page id and type, as
     * in loadPage.
     */
    fun submitComment(
        id: Int,
        pageType: PageType,
        pageId: String,
        parts: List<CommentPart>,
    ): Flow<SubmitResult> = SubmitCommentFlow(
        fetcher.fetchPlayerSearch(
            id,
            pageType.code,
            pageId,
            toApiParts(parts),
        ),
        id,
        pageType,
    )

    /**
     * A reply targets the parent comment's thread coordinates rather than a page, and the parent's
     * threadId and type feed toSubmitResult.
     */
    fun submitReply(
        comment: Comment,
        parts: List<CommentPart>,
    ): Flow<SubmitResult> = SubmitReplyFlow(
        fetcher.fetchPlayerSearchByClub(
            comment.threadId,
            comment.type.code,
            comment.id,
            toApiParts(parts),
        ),
        comment,
    )

    /**
     * When toApiLinkType returns null, fetchNameSearch is never called and the flow emits a single
     * empty list.
     */
    fun loadTagSuggestions(
        id: Int,
        linkType: LinkType,
        query: String,
    ): Flow<List<TagSuggestion>> = when (val type = toApiLinkType(linkType)) {
        null -> flowOf(emptyList())
        else -> TagSuggestionsFlow(fetcher.fetchNameSearch(id, type, query))
    }

    /**
     * Unlike loadReplies, this yields one Reply built from the response's single item.
     */
    fun loadThread(
        comment: Comment,
    ): Flow<Reply> = ThreadFlow(
        fetcher.fetchSquadPage(
            comment.threadId,
            comment.type.code,
            comment.id,
        ),
        comment,
    )

    /**
     * The direction is wrapped in a CommentVoteApiRequest after conversion by toApiVote.
     */
    fun vote(
        comment: Comment,
        direction: VoteType,
    ): Flow<VoteResult> = VoteFlow(
        fetcher.fetchFilteredPlayers(
            comment.threadId,
            comment.type.code,
            comment.id,
            CommentVoteApiRequest(direction = toApiVote(direction)),
        ),
    )
}

// Each flow below passes every API response through mapResponse with its mapper.
private class PageFlow(
    private val source: Flow<ApiCallResult<PageData>>,
    private val id: Int,
    private val pageType: PageType,
) : Flow<Page> by source.map({ mapResponse(it, PageMapper(id, pageType)) }) {
    // The mapper captures id and pageType when constructed, so each emitted response is mapped
    // with the values the flow was built with.
    private class PageMapper(
        private val id: Int,
        private val pageType: PageType,
    ) : (PageData) -> Page {
        override fun invoke(
            data: PageData,
        ): Page = toPage(data, id, pageType)
    }
}

private class RepliesFlow(
    private val source: Flow<ApiCallResult<PlayerPage>>,
    private val comment: Comment,
) : Flow<List<Reply>> by source.map({ mapResponse(it, RepliesMapper(comment)) }) {
    private class RepliesMapper(
        private val comment: Comment,
    ) : (PlayerPage) -> List<Reply> {
        /**
         * An empty items list yields an empty reply list.
         */
        override fun invoke(
            data: PlayerPage,
        ): List<Reply> = data.items.map { toComment(it, comment.threadId, comment.type) }
    }
}

private class ReportFlow(
    private val source: Flow<ApiCallResult<CommentReportApiResponse>>,
) : Flow<ReportResult> by source.map({ mapResponse(it, ReportMapper) }) {
    // A stateless mapper is a single object. A null rejection gives a ReportResult with null
    // details.
    private object ReportMapper : (CommentReportApiResponse) -> ReportResult {
        override fun invoke(
            data: CommentReportApiResponse,
        ): ReportResult = ReportResult(data.rejection?.let { toReportDetails(it) })
    }
}

private class SubmitCommentFlow(
    private val source: Flow<ApiCallResult<PlayerSearchPage>>,
    private val id: Int,
    private val pageType: PageType,
) : Flow<SubmitResult> by source.map({ mapResponse(it, SubmitCommentMapper(id, pageType)) }) {
    private class SubmitCommentMapper(
        private val id: Int,
        private val pageType: PageType,
    ) : (PlayerSearchPage) -> SubmitResult {
        override fun invoke(
            data: PlayerSearchPage,
        ): SubmitResult = toSubmitResult(data, id, pageType)
    }
}

private class SubmitReplyFlow(
    private val source: Flow<ApiCallResult<PlayerSearchPage>>,
    private val comment: Comment,
) : Flow<SubmitResult> by source.map({ mapResponse(it, SubmitReplyMapper(comment)) }) {
    private class SubmitReplyMapper(
        private val comment: Comment,
    ) : (PlayerSearchPage) -> SubmitResult {
        override fun invoke(
            data: PlayerSearchPage,
        ): SubmitResult = toSubmitResult(data, comment.threadId, comment.type)
    }
}

private class TagSuggestionsFlow(
    private val source: Flow<ApiCallResult<NameSearchPage>>,
) : Flow<List<TagSuggestion>> by source.map({ mapResponse(it, TagSuggestionsMapper) }) {
    // Stateless, so one object serves every flow. Each suggestion comes from one response item, in
    // order.
    private object TagSuggestionsMapper : (NameSearchPage) -> List<TagSuggestion> {
        override fun invoke(
            data: NameSearchPage,
        ): List<TagSuggestion> = data.items.map { toTag(it) }
    }
}

private class ThreadFlow(
    private val source: Flow<ApiCallResult<SquadPage>>,
    private val comment: Comment,
) : Flow<Reply> by source.map({ mapResponse(it, ThreadMapper(comment)) }) {
    private class ThreadMapper(
        private val comment: Comment,
    ) : (SquadPage) -> Reply {
        /**
         * The reply gets the threadId and type of the comment passed to loadThread, not values
         * read from the response.
         */
        override fun invoke(
            data: SquadPage,
        ): Reply = toComment(data.item, comment.threadId, comment.type)
    }
}

private class VoteFlow(
    private val source: Flow<ApiCallResult<CommentVoteApiResponse>>,
) : Flow<VoteResult> by source.map({ mapResponse(it, VoteMapper) }) {
    // The score is passed on whether or not the vote was rejected. The reason is non-null only
    // when rejection is present.
    private object VoteMapper : (CommentVoteApiResponse) -> VoteResult {
        override fun invoke(
            data: CommentVoteApiResponse,
        ): VoteResult = VoteResult(
            data.rejection?.let { toVoteReason(it) },
            data.score
        )
    }
}
