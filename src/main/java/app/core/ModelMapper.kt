/*
 * Converts between SDK models and app models in both directions. Gallery categories, sets, grades,
 * access rules and tag specs come in, while search filters and app tags go back out as SDK
 * requests and specs. Each public @JvmStatic function can be called from Java without an instance
 * and hands its argument straight to one private mapper. Nested data is converted by chaining
 * these mappers: a category's sets go through mapGroup and each set's items through mapItem. Enums
 * are translated case by case with exhaustive when expressions, so a constant added on either side
 * must be added here too.
 */
package app.core

object ModelMapper {
    @JvmStatic
    fun toSquad(source: Category): GallerySetCategory = mapSquad(source)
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

    /**
     * Each set in the category is converted with mapGroup, keeping list order.
     */
    private fun mapSquad(source: Category): GallerySetCategory = GallerySetCategory(
        id = source.id,
        name = source.name,
        sets = source.sets.map(::mapGroup),
    )

    /**
     * Renames id to setId. Access is mapped only when present, so a null requirement stays null
     * and never reaches mapRequirement.
     */
    private fun mapGroup(source: SdkGallerySet): GallerySet = GallerySet(
        setId = source.id,
        name = source.name,
        status = source.status,
        points = source.points,
        access = source.access?.let(::mapRequirement),
        items = source.items.map(::mapItem),
        tagIds = source.tagIds,
        playerCount = source.playerCount,
        collectCount = source.collectCount,
        requiredPlayers = source.requiredPlayers,
    )

    /**
     * The SDK's pointsRequired becomes points, and each reward is converted one by one through
     * mapAction.
     */
    private fun mapItem(source: SdkGallerySetGrade): GallerySetGrade = GallerySetGrade(
        grade = source.grade,
        points = source.pointsRequired,
        rewards =
            source
                .rewards
                .map {
                    it.mapAction()
                },
    )

    /**
     * Exhaustive over the SDK requirement kinds. Subscription, segment and event wrap their
     * converted value, while affiliation keeps only its kind, translated constant by constant.
     */
    private fun mapRequirement(source: SdkRequirement): GallerySetAccess =
        when (source) {
            is SdkRequirement.Subscription -> GallerySetAccess.Subscription(source.value.mapSubscription())
            is SdkRequirement.Segment -> GallerySetAccess.Segment(source.value.mapSegment())
            is SdkRequirement.Event -> GallerySetAccess.Event(source.value.mapEvent())
            is SdkRequirement.Affiliation ->
                GallerySetAccess.Affiliation(
                    when (source.kind) {
                        SdkRequirement.Kind.CLUB -> AffiliationKind.CLUB
                        SdkRequirement.Kind.LEAGUE -> AffiliationKind.LEAGUE
                        SdkRequirement.Kind.NATION -> AffiliationKind.NATION
                    },
                )
        }

    /**
     * Renames key to tagKey and name to title. A missing facet stays null, and each tier is copied
     * field by field into a GallerySetTagTier.
     */
    private fun mapQueryDto(source: GallerySetTagSpec): GallerySetTag = GallerySetTag(
        tagKey = source.key,
        title = source.name,
        color = source.color,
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
        requiresFirstOwner = source.requiresFirstOwner,
        tiers = source.tiers.map { GallerySetTagTier(it.requiredCount, it.multiplier, it.bonusText) },
    )

    /**
     * Field-for-field copy of the tag facts, with no renaming.
     */
    private fun mapEntry(source: SdkGallerySetTagFacts): GallerySetTagFacts = GallerySetTagFacts(
        matchedTags = source.matchedTags,
        league = source.league,
        club = source.club,
        nation = source.nation,
        player = source.player,
    )

    /**
     * Reverse of mapQueryDto for an app tag. tagKey and title go back to key and name, and enum
     * constants become AggregationType and FacetType values.
     */
    private fun mapQuery(source: GallerySetTag): TagSpec = TagSpec(
        key = source.tagKey,
        name = source.title,
        description = source.description,
        color = source.color,
        aggregation =
            when (source.aggregation) {
                TagAggregation.MATCH_COUNT -> AggregationType.MatchCount
                TagAggregation.DISTINCT_COUNT -> AggregationType.DistinctCount
                TagAggregation.LARGEST_GROUP -> AggregationType.LargestGroup
            },
        facet =
            source.facet?.let {
                when (it) {
                    TagFacet.LEAGUE -> FacetType.League
                    TagFacet.CLUB -> FacetType.Club
                    TagFacet.NATION -> FacetType.Nation
                    TagFacet.PLAYER -> FacetType.Player
                }
            },
        requiresFirstOwner = source.requiresFirstOwner,
        tiers = source.tiers.map { TagTier(it.requiredCount, it.multiplier, it.bonusText) },
    )

    /**
     * Builds an SDK search request, passing keyword, price limit, page and tag through unchanged.
     * Excluded ids that don't parse as Int are dropped silently, so ["12", "x", "7"] sends [12,
     * 7].
     */
    private fun mapFilter(source: SearchFilter): SearchRequest = SearchRequest(
        keyword = source.keyword,
        sort =
            when (source.sort) {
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
                // These three orders have no SDK counterpart and fall back to ITEM_SCORE_DESC, so
                // a NEWEST filter searches by item score, descending.
                SortOrder.TOP, SortOrder.NEWEST, SortOrder.CONTROVERSIAL -> SdkSortOrder.ITEM_SCORE_DESC
            },
        maxBuyPrice = source.maxBuyPrice,
        page = source.page,
        tag = source.tag,
        ownership =
            when (source.ownership) {
                OwnershipFilter.ALL -> SdkOwnershipFilter.ALL
                OwnershipFilter.OWNED -> SdkOwnershipFilter.OWNED
                OwnershipFilter.FIRST_OWNER -> SdkOwnershipFilter.FIRST_OWNER
            },
        excludedIds = source.excludedIds.mapNotNull { it.toIntOrNull() },
    )

    /**
     * Returns an anonymous GalleryItem whose id, rank and preview are computed once, when the
     * object is built. The card's playerCardId becomes a string id, and index becomes rank.
     */
    private fun createItem(source: GalleryItemData): GalleryItem = object : GalleryItem {
        override val id: String = source.card.playerCardId.toString()
        override val rank: Int = source.index
        override val preview: GalleryItemFacts =
            source.facts.let { item ->
                GalleryItemFacts(item.matchedTags, item.league, item.club, item.nation, item.player)
            }
    }
}
