/*
 * Thin front over GallerySetsService. Each fetch method hands a service flow to the
 * RequestCollector together with a result sink, optional FetchOptions and an optional completion
 * callback, and returns the collector's PendingRequest. buildResult instead calls the service
 * directly. Instances come only from QueryRunnerFactory.create, since the constructor is private.
 */
package app.core

class QueryRunner private constructor(
    private val service: GallerySetsService,
    private val collector: RequestCollector,
) {
    /**
     * Same as fetchWithOptions with options set to null; named arguments keep onResult and
     * onCompletion matched despite the different parameter order.
     */
    fun fetch(
        page: Int,
        pageSize: Int,
        onResult: ResultSink<SquadBuilder>,
        onCompletion: OnCompletion,
    ): PendingRequest = this.fetchWithOptions(
        page = page,
        pageSize = pageSize,
        options = null,
        onCompletion = onCompletion,
        onResult = onResult,
    )

    /**
     * FetchOptions go in as the collector's errorHandler; page and pageSize reach the service
     * unchanged.
     */
    fun fetchWithOptions(
        page: Int,
        pageSize: Int,
        onResult: ResultSink<SquadBuilder>,
        options: FetchOptions?,
        onCompletion: OnCompletion?,
    ): PendingRequest = this.collector.collect(
        flow = this.service.builder(page, pageSize),
        errorHandler = options,
        onResult = onResult,
        completionListener = onCompletion,
    )

    fun fetchById(
        overviewId: Int,
        onResult: ResultSink<GalleryCategory>,
        options: FetchOptions?,
        onCompletion: OnCompletion?,
    ): PendingRequest = this.collector.collect(
        flow = this.service.overview(overviewId),
        errorHandler = options,
        onResult = onResult,
        completionListener = onCompletion,
    )

    /**
     * Unlike the fetch methods, this bypasses the collector and returns the service's result
     * directly.
     */
    fun buildResult(
        builder: SquadBuilder,
        picks: List<Pick>,
        firstOwnerIds: Set<String>,
    ): SquadResult = this.service.buildSquadResult(builder, picks, firstOwnerIds)

    fun fetchQuery(
        page: Int,
        pageSize: Int,
        query: SearchQuery,
        onResult: ResultSink<SearchResults>,
        options: FetchOptions?,
        onCompletion: OnCompletion?,
    ): PendingRequest = this.collector.collect(
        flow = this.service.searchPlayers(page, pageSize, query),
        errorHandler = options,
        onResult = onResult,
        completionListener = onCompletion,
    )

    companion object QueryRunnerFactory {
        fun create(service: GallerySetsService, collector: RequestCollector) =
            QueryRunner(service, collector)
    }
}
