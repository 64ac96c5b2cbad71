package app.core

object ModelMapper {
    @JvmStatic
    fun toSquad(source: SdkSquad): Squad = mapSquad(source)
    @JvmStatic
    fun toFilterOptions(source: SearchFilter): SearchRequest = mapFilter(source)
    @JvmStatic
    fun toGroup(source: SdkGallerySet): GallerySet = mapGroup(source)
    @JvmStatic
    fun toQueryDto(source: GallerySetTagSpec): GallerySetTag = mapQueryDto(source)
    @JvmStatic
    fun toEntry(source: SdkGallerySetTagFacts): GallerySetTagFacts = mapEntry(source)
    @JvmStatic
    fun toQuery(source: GallerySetTag): TagSpec = mapQuery(source)
    @JvmStatic
    fun toItem(source: GalleryItemData): GalleryItem = createItem(source)

    private fun mapSquad(source: SdkSquad): Squad = Squad(
        id = source.id,
        name = source.name,
        sets = source.sets.map(::mapGroup),
    )

    private fun mapGroup(source: SdkGallerySet): GallerySet = GallerySet(
        setId = source.setId,
        name = source.name,
        status = source.status,
        points = source.points,
        access = mapRequirement(source.access),
        items = source.items.map(::mapItem),
    )

    private fun mapItem(source: SdkGallerySetGrade): GallerySetGrade = GallerySetGrade(
        key = source.key,
        label = source.label,
        rewards =
            source
                .rewards
                .map {
                    Mappers.mapAction(it)
                },
        completionPercent = GradeCatalog.find(source.key)?.percent,
    )

    /**
     * Every branch is listed with no else, so a new SdkRequirement subtype or Kind must be mapped
     * here before it compiles.
     */
    private fun mapRequirement(source: SdkRequirement): Requirement =
        when (source) {
            is SdkRequirement.Subscription -> Requirement.Subscription(Mappers.mapSubscription(source.value))
            is SdkRequirement.Segment -> Requirement.Segment(Mappers.mapSegment(source.value))
            is SdkRequirement.Event -> Requirement.Event(Mappers.mapEvent(source.value))
            is SdkRequirement.Affiliation ->
                Requirement.Affiliation(
                    when (source.kind) {
                        SdkRequirement.Kind.CLUB -> AffiliationKind.CLUB
                        SdkRequirement.Kind.LEAGUE -> AffiliationKind.LEAGUE
                        SdkRequirement.Kind.NATION -> AffiliationKind.NATION
                    },
                )
        }

    private fun mapQueryDto(source: GallerySetTagSpec): GallerySetTag = GallerySetTag(
        tagKey = source.tagKey,
        title = source.title,
        caption = source.caption,
        description = source.description,
        aggregation =
            when (source.aggregation) {
                SdkTagAggregation.MATCH_COUNT -> TagAggregation.MATCH_COUNT
                SdkTagAggregation.DISTINCT_COUNT -> TagAggregation.DISTINCT_COUNT
                SdkTagAggregation.LARGEST_GROUP -> TagAggregation.LARGEST_GROUP
            },
        facet =
            source.facet?.let {
                when (it) {
                    SdkTagFacet.LEAGUE -> TagFacet.LEAGUE
                    SdkTagFacet.CLUB -> TagFacet.CLUB
                    SdkTagFacet.NATION -> TagFacet.NATION
                    SdkTagFacet.PLAYER -> TagFacet.PLAYER
                }
            },
        target = source.target,
        tiers = source.tiers.map { GallerySetTagTier(it.level, it.threshold, it.reward) },
    )

    private fun mapEntry(source: SdkGallerySetTagFacts): GallerySetTagFacts = GallerySetTagFacts(
        key = source.key,
        metric = source.metric,
        objective = source.objective,
        labelLeft = source.labelLeft,
        labelRight = source.labelRight,
    )

    /**
     * This uses the app-level GallerySetTag, so an SDK spec reaches TagSpec through toQueryDto and
     * then toQuery.
     */
    private fun mapQuery(source: GallerySetTag): TagSpec = TagSpec(
        tag = source.tagKey,
        title = source.title,
        subtitle = source.caption,
        details = source.description,
        aggregation =
            when (source.aggregation) {
                TagAggregation.MATCH_COUNT -> AggregationType.MatchCount
                TagAggregation.DISTINCT_COUNT -> AggregationType.DistinctCount
                TagAggregation.LARGEST_GROUP -> AggregationType.LargestGroup
            },
        categoryKind =
            source.facet?.let {
                when (it) {
                    TagFacet.LEAGUE -> FacetType.League
                    TagFacet.CLUB -> FacetType.Club
                    TagFacet.NATION -> FacetType.Nation
                    TagFacet.PLAYER -> FacetType.Player
                }
            },
        targetValue = source.target,
        tiers = source.tiers.map { TagTier(it.level, it.threshold, it.reward) },
    )

    /**
     * Ratings that do not parse as Int are dropped without error, so ["85", "x", "90"] becomes
     * [85, 90].
     */
    private fun mapFilter(source: SearchFilter): SearchRequest = SearchRequest(
        keyword = source.keyword,
        sort =
            when (source.sort) {
                // This when has no else branch, so a new SortOrder constant will not compile until
                // it is mapped here.
                SortOrder.ITEM_SCORE_DESC -> SdkSortOrder.ITEM_SCORE_DESC
                SortOrder.ITEM_SCORE_ASC -> SdkSortOrder.ITEM_SCORE_ASC
                SortOrder.PRICE_ASC_PS -> SdkSortOrder.PRICE_ASC_PS
                SortOrder.PRICE_ASC_PC -> SdkSortOrder.PRICE_ASC_PC
                SortOrder.PRICE_DESC_PS -> SdkSortOrder.PRICE_DESC_PS
                SortOrder.PRICE_DESC_PC -> SdkSortOrder.PRICE_DESC_PC
                SortOrder.VALUE_DESC_PS -> SdkSortOrder.VALUE_DESC_PS
                SortOrder.VALUE_DESC_PC -> SdkSortOrder.VALUE_DESC_PC
                SortOrder.RATING_DESC -> SdkSortOrder.RATING_DESC
                SortOrder.RATING_ASC -> SdkSortOrder.RATING_ASC
                SortOrder.NAME_ASC -> SdkSortOrder.NAME_ASC
            },
        maxBuyPrice = source.maxBuyPrice,
        minClubs = source.minClubs,
        ownership =
            when (source.ownership) {
                OwnershipFilter.ALL -> SdkOwnershipFilter.ALL
                OwnershipFilter.OWNED -> SdkOwnershipFilter.OWNED
                OwnershipFilter.FIRST_OWNER -> SdkOwnershipFilter.FIRST_OWNER
            },
        sameLeague = source.sameLeague,
        ratings = source.ratings.mapNotNull { it.toIntOrNull() },
    )

    /**
     * Each call builds a new anonymous object whose vals are read once, when it is created.
     */
    private fun createItem(source: GalleryItemData): GalleryItem = object : GalleryItem {
        override val id: String = source.entry.id.toString()
        override val rank: Int = source.rank
        override val preview: GalleryItemFacts =
            source.facts.let { item ->
                GalleryItemFacts(item.key, item.metric, item.objective, item.labelLeft, item.labelRight)
            }
    }
}
