/*
 * Wraps each comment operation (loading pages, replies, threads, tag suggestions, reporting,
 * posting and voting) so that one call builds a request on the injected service and hands it to
 * the collector with the caller's listeners. The PendingRequest that comes back is whatever the
 * collector returns. The repository keeps no mutable state of its own: the service and collector
 * are fixed at creation. Several short methods only forward to a sibling that accepts an optional
 * error listener.
 */
package app.core

/**
 * The constructor is private, so instances come only from Factory.create.
 */
class CommentRepository private constructor(
    private val service: CommentsService,
    private val collector: ResultCollector,
) {

    fun getComments(
        userRefId: Int,
        pageType: PageType,
        pageId: String,
        sort: SortOrder,
        limit: Int,
        onResult: ResultSink<Page>,
        loading: LoadingListener?,
        error: ErrorListener?,
    ): PendingRequest {
        // The collector takes the request first, then the loading, error and result listeners,
        // which is not the order the parameters arrive in, so keep this order when editing.
        return collector.collect(
            service.loadPage(userRefId, pageType, pageId, sort, limit),
            loading,
            error,
            onResult,
        )
    }

    fun loadReplies(
        comment: Comment,
        onResult: ResultSink<List<Reply>>,
        loading: LoadingListener?,
    ): PendingRequest {
        // No error listener is forwarded, so loadComments receives its default of null.
        return loadComments(comment, onResult, loading)
    }

    fun loadComments(
        comment: Comment,
        onResult: ResultSink<List<Reply>>,
        loading: LoadingListener? = null,
        error: ErrorListener? = null,
    ): PendingRequest {
        // Despite the method name, this asks the service for the comment's replies and delivers a
        // List of Reply.
        return collector.collect(
            service.loadReplies(comment),
            loading,
            error,
            onResult,
        )
    }

    fun reportComment(
        comment: Comment,
        onResult: ResultSink<ReportResult>,
        loading: LoadingListener?,
        error: ErrorListener?,
    ): PendingRequest {
        return collector.collect(
            service.loadReport(comment),
            loading,
            error,
            onResult,
        )
    }

    /**
     * Calls service.submitComment with the given parts.
     */
    fun postComment(
        userRefId: Int,
        pageType: PageType,
        pageId: String,
        parts: List<CommentPart>,
        onResult: ResultSink<SubmitResult>,
        loading: LoadingListener?,
        error: ErrorListener?,
    ): PendingRequest {
        // The parts list is forwarded as given, with no check for an empty list.
        return collector.collect(
            service.submitComment(userRefId, pageType, pageId, parts),
            loading,
            error,
            onResult,
        )
    }

    /**
     * Calls service.submitReply for the given comment.
     */
    fun postReply(
        comment: Comment,
        parts: List<CommentPart>,
        onResult: ResultSink<SubmitResult>,
        loading: LoadingListener?,
        error: ErrorListener?,
    ): PendingRequest {
        return collector.collect(
            service.submitReply(comment, parts),
            loading,
            error,
            onResult,
        )
    }

    fun search(
        userRefId: Int,
        type: LinkType,
        query: String,
        onResult: ResultSink<List<TagSuggestion>>,
        loading: LoadingListener?,
    ): PendingRequest {
        // Forwards without an error listener, so searchWithOptions uses its null default.
        return searchWithOptions(userRefId, type, query, onResult, loading)
    }

    fun searchWithOptions(
        userRefId: Int,
        type: LinkType,
        query: String,
        onResult: ResultSink<List<TagSuggestion>>,
        loading: LoadingListener? = null,
        error: ErrorListener? = null,
    ): PendingRequest {
        return collector.collect(
            service.loadTagSuggestions(userRefId, type, query),
            loading,
            error,
            onResult,
        )
    }

    fun fetchComment(
        comment: Comment,
        onResult: ResultSink<Reply>,
        loading: LoadingListener?,
        error: ErrorListener?,
    ): PendingRequest {
        // The service's thread request yields a single Reply for the comment.
        return collector.collect(
            service.loadThread(comment),
            loading,
            error,
            onResult,
        )
    }

    fun vote(
        comment: Comment,
        direction: VoteType,
        onResult: ResultSink<VoteResult>,
        loading: LoadingListener?,
    ): PendingRequest {
        // Forwards to loadSiblingsWithLimit with a null error listener. Despite its name, that
        // method submits the vote.
        return loadSiblingsWithLimit(comment, direction, onResult, loading)
    }

    fun loadSiblingsWithLimit(
        comment: Comment,
        direction: VoteType,
        onResult: ResultSink<VoteResult>,
        loading: LoadingListener? = null,
        error: ErrorListener? = null,
    ): PendingRequest {
        return collector.collect(
            service.vote(comment, direction),
            loading,
            error,
            onResult,
        )
    }

    companion object Factory {
        /**
         * This is the only way to build a repository, because the constructor is private.
         */
        fun create(
            service: CommentsService,
            collector: ResultCollector,
        ): CommentRepository {
            return CommentRepository(
                service = service,
                collector = collector,
            )
        }
    }
}
