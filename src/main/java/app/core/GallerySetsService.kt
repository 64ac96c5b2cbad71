/*
 * Turns the fetcher's gallery-set API flows into domain flows and builds squad results from picked
 * entries. overview and builder both read fetchOverview, while searchPlayers reads the fetcher's
 * player search. Each returned Flow is a small hand-written class whose collector maps every
 * emitted ApiCallResult through a private service method and re-emits it downstream.
 * buildSquadResult is separate and synchronous: it scores picks against the builder's tags and
 * chooses goal tiers from the set's items.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GallerySetsService(
    private val fetcher: GallerySetsFetcher,
) {

    /**
     * fetchOverview is called as soon as this returns, but its flow is only collected when the
     * returned flow is collected.
     */
    fun overview(nameSpace: Int): Flow<ApiCallResult<GallerySets>> =
        OverviewFlow(fetcher.fetchOverview(nameSpace), this)

    /**
     * Shares the overview fetch; galleryId is resolved per emission in buildBuilder, so an unknown
     * id fails during collection, not here.
     */
    fun builder(nameSpace: Int, galleryId: Int): Flow<ApiCallResult<BuilderData>> =
        BuilderFlow(fetcher.fetchOverview(nameSpace), this, galleryId)

    /**
     * The query is turned into filter options for the fetch, and its page is copied onto every
     * mapped result.
     */
    fun searchPlayers(nameSpace: Int, galleryId: Int, query: SearchQuery): Flow<ApiCallResult<SearchResults>> =
        SearchFlow(
            upstream = fetcher.searchPlayers(nameSpace, galleryId, query.toFilterOptions()),
            service = this,
            query = query,
        )

    /**
     * Picks become items and tags become queries. The calculator yields one state per tag, and the
     * summariser reduces items and states to three values that become squadRaw, sold and level.
     */
    fun buildSquadResult(
        builder: BuilderData,
        picks: List<SearchEntry>,
        firstOwnerIds: Set<String>,
    ): SquadResult {
        val items = picks.map { it.toItem() }
        val queries = builder.tags.map { it.toQuery() }

        // These states are later zipped with builder.tags, and zip stops at the shorter list, so
        // extra states or tags are dropped.
        val states = TagStateCalculator.calculate(queries, items, firstOwnerIds, builder.set.tagIds)
        val (first, second, third) = SquadSummaries.summarize(items, states)

        val goals =
            builder.set.items.map {
                // Only grade, points and rewards come from each set item; the text fields are
                // blank and the solution lists empty.
                Goal.MultiTier.Tier(
                    grade = it.grade,
                    points = it.points,
                    pointsText = "",
                    pointsFullText = "",
                    rewards = it.rewards,
                    solutions = emptyList(),
                    unsolvedPlatformClasses = emptyList(),
                )
            }
        // select returns grades, not items; they are mapped back to set items below.
        val selection =
            SquadSummaries.select(
                Goal.MultiTier(title = "", tiers = goals, topTierReachedText = ""),
                third,
            )

        // The goals are looked up by grade with first, which throws NoSuchElementException if no
        // item has that grade; when grades repeat, the earliest item wins.
        return SquadResult(
            squadRaw = first,
            sold = second,
            level = third,
            primaryGoal = selection.selected?.let { id -> builder.set.items.first { it.grade == id } },
            secondaryGoal = selection.supporting?.let { id -> builder.set.items.first { it.grade == id } },
            primaryGoalProgress = selection.progressPercent,
            primaryGoalSufficient = selection.isSufficient,
            items =
                builder.tags
                    .zip(states)
                    .map {
                        SquadItem(
                            header = it.first,
                            count = it.second.count,
                            tier = it.second.tier,
                            bonusText = it.second.bonusText,
                            bonusPoints = it.second.bonusPoints,
                            nextTierAt = it.second.nextTierAt,
                            unreachable = it.second.unreachable,
                        )
                    },
        )
    }

    private class OverviewFlow(
        private val upstream: Flow<ApiCallResult<GallerySetsApiResponse>>,
        private val service: GallerySetsService,
    ) : Flow<ApiCallResult<GallerySets>> {
        /**
         * Each collect call starts a fresh collection of the upstream flow, so every collector
         * gets its own mapping pass.
         */
        override suspend fun collect(collector: FlowCollector<ApiCallResult<GallerySets>>) {
            upstream.collect(OverviewCollector(collector, service))
        }

        private class OverviewCollector(
            private val collector: FlowCollector<ApiCallResult<GallerySets>>,
            private val service: GallerySetsService,
        ) : FlowCollector<ApiCallResult<GallerySetsApiResponse>> {
            override suspend fun emit(value: ApiCallResult<GallerySetsApiResponse>) {
                // Every upstream value is re-emitted, mapped with mapOverview.
                collector.emit(value.map { service.mapOverview(it) })
            }
        }
    }

    private class BuilderFlow(
        private val upstream: Flow<ApiCallResult<GallerySetsApiResponse>>,
        private val service: GallerySetsService,
        private val galleryId: Int,
    ) : Flow<ApiCallResult<BuilderData>> {
        override suspend fun collect(collector: FlowCollector<ApiCallResult<BuilderData>>) {
            upstream.collect(BuilderCollector(collector, service, galleryId))
        }

        private class BuilderCollector(
            private val collector: FlowCollector<ApiCallResult<BuilderData>>,
            private val service: GallerySetsService,
            private val galleryId: Int,
        ) : FlowCollector<ApiCallResult<GallerySetsApiResponse>> {
            override suspend fun emit(value: ApiCallResult<GallerySetsApiResponse>) {
                // Each emission re-runs buildBuilder, so a thrown not-found error propagates out
                // of collect.
                collector.emit(value.map { service.buildBuilder(it, galleryId) })
            }
        }
    }

    private class SearchFlow(
        private val upstream: Flow<ApiCallResult<GallerySetPlayers>>,
        private val service: GallerySetsService,
        private val query: SearchQuery,
    ) : Flow<ApiCallResult<SearchResults>> {
        override suspend fun collect(collector: FlowCollector<ApiCallResult<SearchResults>>) {
            upstream.collect(SearchCollector(collector, service, query))
        }

        private class SearchCollector(
            private val collector: FlowCollector<ApiCallResult<SearchResults>>,
            private val service: GallerySetsService,
            private val query: SearchQuery,
        ) : FlowCollector<ApiCallResult<GallerySetPlayers>> {
            override suspend fun emit(value: ApiCallResult<GallerySetPlayers>) {
                // query.page is passed as the galleryId parameter of buildSearchResults, which
                // stores it in SearchResults.page.
                collector.emit(value.map { service.buildSearchResults(it, query.page) })
            }
        }
    }

    private fun mapOverview(dto: GallerySetsApiResponse): GallerySets =
        GallerySets(
            sets = dto.categories.map { it.toSquad() },
        )

    private fun buildBuilder(
        dto: GallerySetsApiResponse,
        galleryId: Int,
    ): BuilderData {
        // Sets from all categories are flattened, so the id is searched across every category and
        // the first match wins.
        val setsDto = dto.categories.flatMap { it.sets }
        val selected =
            setsDto.firstOrNull { it.id == galleryId }
                ?: throw GameError.create(ErrorCode.NOT_FOUND, "Gallery set $galleryId not found")

        // selectedTagId is taken from the chosen set's position, and tags come from the response's
        // tagSpecs, not from the set.
        return BuilderData(
            set = selected.toGroup(),
            selectedTagId = selected.position,
            tags = dto.tagSpecs.map { it.toQueryDto() },
        )
    }

    private fun buildSearchResults(
        dto: GallerySetPlayers,
        galleryId: Int,
    ): SearchResults =
        SearchResults(
            entries =
                dto.entries.map {
                    // The when has no else, so it covers null and every OwnershipDto value; null
                    // ownership becomes NONE.
                    SearchEntry(
                        card = PlayerMapper.map(it.card),
                        index = it.index,
                        facts = it.facts.toEntry(),
                        ownership =
                            when (it.ownership) {
                                null -> Ownership.NONE
                                OwnershipDto.OWNED -> Ownership.OWNED
                                OwnershipDto.FIRST_OWNER -> Ownership.FIRST_OWNER
                            },
                    )
                },
            page = galleryId,
            total = dto.total,
            offset = dto.offset,
            hasMore = dto.hasMore,
        )
}
