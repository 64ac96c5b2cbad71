package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * Gallery sets: collections of players that earn points and grades. The API side (categories of
 * sets, tag specs, player search) is mapped by ModelMapper into the app's types below, which
 * GallerySetsService and its QueryRunner hand to the screens.
 */

/** A category of gallery sets as the API sends it. */
@Serializable
data class Category(
    val id: Int,
    val name: String,
    val sets: List<SdkGallerySet>,
)

/** A gallery set as the API sends it: its grades, the tags it counts and who may take part. */
@Serializable
data class SdkGallerySet(
    val id: Int,
    val name: String,
    val status: String? = null,
    val points: Int = 0,
    val position: Int = 0,
    val access: SdkRequirement? = null,
    val items: List<SdkGallerySetGrade> = emptyList(),
    val tagIds: List<String> = emptyList(),
    val playerCount: Int = 0,
    val collectCount: Int = 0,
    val requiredPlayers: Int = 0,
)

/** Who may take part in a set: a club's, a league's or a nation's players, or one of a kind. */
@Serializable
sealed class SdkRequirement {
    @Serializable
    @SerialName("club")
    data class Subscription(val value: SdkClub) : SdkRequirement()

    @Serializable
    @SerialName("league")
    data class Segment(val value: SdkLeague) : SdkRequirement()

    @Serializable
    @SerialName("nation")
    data class Event(val value: SdkNation) : SdkRequirement()

    @Serializable
    @SerialName("affiliation")
    data class Affiliation(val kind: Kind) : SdkRequirement()

    @Serializable
    enum class Kind { CLUB, LEAGUE, NATION }
}

typealias GallerySetTagSpec = SdkGallerySetTagSpec

/** How a tag counts the players that match it. */
@Serializable
enum class TagAggregation { MATCH_COUNT, DISTINCT_COUNT, LARGEST_GROUP }

/** What a tag's players are grouped by. */
@Serializable
enum class TagFacet { LEAGUE, CLUB, NATION, PLAYER }

typealias SdkTagAggregation = TagAggregation

typealias SdkTagFacet = TagFacet

@Serializable
enum class AggregationType { MatchCount, DistinctCount, LargestGroup }

@Serializable
enum class FacetType { League, Club, Nation, Player }

/** What a player of a set matches: the tags, and its league, club, nation and player ids. */
@Serializable
data class SdkGallerySetTagFacts(
    val matchedTags: List<String> = emptyList(),
    val league: Int? = null,
    val club: Int? = null,
    val nation: Int? = null,
    val player: Int? = null,
)

@Serializable
enum class OwnershipDto { OWNED, FIRST_OWNER }

/** One page of the players that fit a set. */
@Serializable
data class GallerySetPlayers(
    val entries: List<Entry>,
    val total: Int,
    val offset: Int,
    val hasMore: Boolean,
) {
    @Serializable
    data class Entry(
        val card: SdkPlayerCard,
        val index: Int,
        val facts: SdkGallerySetTagFacts,
        val ownership: OwnershipDto? = null,
    )
}

@Serializable
enum class SdkSortOrder {
    ITEM_SCORE_DESC, ITEM_SCORE_ASC, PRICE_ASC_PS, PRICE_ASC_PC, PRICE_DESC_PS, PRICE_DESC_PC,
    VALUE_DESC_PS, VALUE_DESC_PC, RATING_DESC, RATING_ASC, NAME_ASC,
}

@Serializable
enum class SdkOwnershipFilter { ALL, OWNED, FIRST_OWNER }

/** The player search of a set as the API takes it. */
@Serializable
data class SearchRequest(
    val keyword: String?,
    val sort: SdkSortOrder,
    val maxBuyPrice: Int?,
    val page: Int,
    val tag: String?,
    val excludedIds: List<Int>,
    val ownership: SdkOwnershipFilter,
)

/** A player search of a set: text, order, price cap, page, tag, the ids left out, ownership. */
data class GallerySearchRequest(
    val keyword: String?,
    val sort: SortOrder,
    val maxBuyPrice: Int?,
    val page: Int,
    val tag: String?,
    val excludedIds: List<String>,
    val ownership: OwnershipFilter,
)

typealias SearchFilter = GallerySearchRequest

typealias SearchQuery = GallerySearchRequest

/** The sets of one category. */
data class GallerySetCategory(
    val id: Int,
    val name: String,
    val sets: List<GallerySet>,
)

/** Every category of gallery sets. */
data class GalleryCategory(val sets: List<GallerySetCategory>) {
    /** The categories, as the sets screen lists them. */
    val items: List<GallerySetCategory> get() = sets
}

typealias GallerySets = GalleryCategory

data class GallerySet(
    val setId: Int,
    val name: String,
    val status: String?,
    val points: Int,
    val access: GallerySetAccess?,
    val items: List<GallerySetGrade>,
    val tagIds: List<String>,
    val playerCount: Int = 0,
    val collectCount: Int = 0,
    val requiredPlayers: Int = 0,
) {
    val id: Int get() = setId

    /** The grades of the set, lowest first. */
    val grades: List<GallerySetGrade> get() = items

    /** What the set's crest shows: the club's, league's or nation's image, or a placeholder. */
    val crest: CrestSource
        get() =
            when (val a = access) {
                is GallerySetAccess.Subscription -> CrestSource.Primary(CrestImage(ImageSource.wrap(a.club.images)))
                is GallerySetAccess.Segment -> CrestSource.Secondary(CrestImage(ImageSource.wrap(a.league.image)))
                is GallerySetAccess.Event -> CrestSource.Fallback(CrestImage(ImageSource.wrap(a.nation.image)))
                is GallerySetAccess.Affiliation -> CrestSource.Placeholder(a.kind)
                null -> CrestSource.Placeholder(AffiliationKind.LEAGUE)
            }
}

/** An image a crest is drawn from. */
class CrestImage(val imageSource: ImageSource)

/** A set's crest: a club's, a league's or a nation's image, or the icon of a kind. */
sealed class CrestSource {
    data class Primary(val source: CrestImage) : CrestSource()

    data class Secondary(val source: CrestImage) : CrestSource()

    data class Fallback(val source: CrestImage) : CrestSource()

    data class Placeholder(val kind: AffiliationKind) : CrestSource()
}

/** A grade of a set: the points it takes and its rewards. */
data class GallerySetGrade(
    val grade: String,
    val points: Int,
    val rewards: List<Reward>,
) : shared.Grade {
    override val label: String get() = grade

    val name: String get() = grade

    val requiredPoints: Int get() = points

    /** The points the grade takes, as shown. */
    val pointsText: String get() = PriceFormatter.format(points.toLong())
}

sealed class GallerySetAccess {
    data class Subscription(val club: CardClub) : GallerySetAccess()

    data class Segment(val league: League) : GallerySetAccess()

    data class Event(val nation: Nation) : GallerySetAccess()

    data class Affiliation(val kind: AffiliationKind) : GallerySetAccess()
}

enum class AffiliationKind { CLUB, LEAGUE, NATION }

/** A tag a set counts, with its bonus tiers. */
data class GallerySetTag(
    val tagKey: String,
    val title: String,
    val color: String,
    val description: String?,
    val aggregation: TagAggregation,
    val facet: TagFacet?,
    val requiresFirstOwner: Boolean,
    val tiers: List<GallerySetTier>,
) {
    /** The tag's name, as shown. */
    val name: String get() = title

    val label: String get() = title

    /** The key the player search filters by. */
    val slug: String get() = tagKey
}

/** A set opened in the builder: the set, the tag picked first and the tags it counts. */
data class BuilderData(
    val set: GallerySet,
    val selectedTagId: Int,
    val tags: List<GallerySetTag>,
)

typealias SquadBuilder = BuilderData

enum class Ownership { NONE, OWNED, FIRST_OWNER }

/** A player found for a set. */
data class SearchEntry(
    val card: PlayerCard,
    val index: Int,
    val facts: GallerySetTagFacts,
    val ownership: Ownership,
)

typealias Pick = SearchEntry

typealias GalleryItemData = SearchEntry

typealias GalleryItemFacts = GallerySetTagFacts

typealias GalleryPreview = GallerySetTagFacts

/** One page of the players found for a set. */
data class GalleryPage(
    val entries: List<SearchEntry>,
    val page: Int,
    val total: Int,
    val offset: Int,
    val hasMore: Boolean,
) {
    /** The page's players as the picker's rows. */
    val items: List<GallerySetItem> get() = entries.map { GallerySetItem(it) }

    val totalCount: Int get() = total

    val isLastPage: Boolean get() = !hasMore

    fun hasNextPage(): Boolean = hasMore
}

typealias SearchResults = GalleryPage

/** The card of a gallery item, by its id. */
data class GalleryKit(val id: Int, val card: PlayerCard)

/** A tag's standing in a set's score. */
data class GallerySetTagInfo(
    val header: GallerySetTag,
    val count: Int,
    val tier: Int?,
    val bonusText: String?,
    val bonusPoints: Int,
    val nextTierAt: Int?,
    val unreachable: Boolean,
) {
    val tag: GallerySetTag get() = header

    /** The tier reached, as a position in the tag's tiers; null for none. */
    val selectedTier: Int? get() = tier?.minus(1)

    val isUnreachable: Boolean get() = unreachable
}

typealias SquadItem = GallerySetTagInfo

/**
 * A set's score for the picked players: base, bonus and total points, the grade reached, the next
 * grade and how far toward it, and each tag's standing.
 */
data class GallerySetProgress(
    val squadRaw: Int,
    val sold: Int,
    val level: Int,
    val primaryGoal: GallerySetGrade?,
    val secondaryGoal: GallerySetGrade?,
    val primaryGoalProgress: Float,
    val primaryGoalSufficient: Boolean,
    val items: List<SquadItem>,
) {
    /** The total points. */
    val points: Int get() = level

    val scoreText: String get() = PriceFormatter.format(level.toLong())

    /** The grade reached; null for none. */
    val grade: GallerySetGrade? get() = primaryGoal

    /** The next grade; null at the top grade. */
    val nextGrade: GallerySetGrade? get() = secondaryGoal

    val progressPercent: Float get() = primaryGoalProgress
}

typealias SquadResult = GallerySetProgress

typealias FetchOptions = ErrorHandler

typealias OnCompletion = CompletionCallback

fun Category.toSquad(): GallerySetCategory = ModelMapper.toSquad(this)

fun SdkGallerySet.toGroup(): GallerySet = ModelMapper.toGroup(this)

fun GallerySetTagSpec.toQueryDto(): GallerySetTag = ModelMapper.toQueryDto(this)

fun SdkGallerySetTagFacts.toEntry(): GallerySetTagFacts = ModelMapper.toEntry(this)

fun GallerySetTag.toQuery(): TagSpec = ModelMapper.toQuery(this)

fun SearchEntry.toItem(): GalleryItem = ModelMapper.toItem(this)

fun SearchQuery.toFilterOptions(): SearchRequest = ModelMapper.toFilterOptions(this)

object TagStateCalculator {
    /**
     * One state per tag, in the tags' order. A tag counts the players that match it (only first
     * owners when it asks for them): all of them, the distinct values of its facet, or the largest
     * group sharing one. Its tier is the last one whose count is reached; the tier's multiplier
     * applies to the points of the tag's players. A tag the set doesn't count is unreachable.
     */
    fun calculate(
        tags: List<TagSpec>,
        items: List<GalleryItem>,
        firstOwnerIds: Set<String>,
        setTagIds: List<String>,
    ): List<TagState> = tags.map { tag ->
        val matching = items.filter {
            tag.key in it.preview.matchedTags && (!tag.requiresFirstOwner || it.id in firstOwnerIds)
        }
        val groups = matching.groupBy { facetValue(tag.facet, it) }
        val count = when (tag.aggregation) {
            AggregationType.MatchCount -> matching.size
            AggregationType.DistinctCount -> groups.size
            AggregationType.LargestGroup -> groups.values.maxOfOrNull { it.size } ?: 0
        }
        val reached = tag.tiers.indexOfLast { count >= it.requiredCount }
        val tier = tag.tiers.getOrNull(reached)
        TagState(
            key = tag.key,
            name = tag.name,
            description = tag.description,
            color = tag.color,
            count = count,
            tier = if (tier == null) null else reached + 1,
            bonusText = tier?.bonusText,
            bonusPoints = if (tier == null) 0 else matching.sumOf { it.rank } * (tier.multiplier - 1),
            nextTierAt = tag.tiers.getOrNull(reached + 1)?.requiredCount,
            tiers = tag.tiers,
            userDriven = tag.requiresFirstOwner,
            unreachable = tag.key !in setTagIds,
        )
    }

    private fun facetValue(facet: FacetType?, item: GalleryItem): Any? = when (facet) {
        FacetType.League -> item.preview.league
        FacetType.Club -> item.preview.club
        FacetType.Nation -> item.preview.nation
        FacetType.Player -> item.preview.player
        null -> item.id
    }
}

object SquadSummaries {
    /** Base points (each player's rank), bonus points (the tags' tiers) and their total. */
    fun summarize(items: List<GalleryItem>, states: List<TagState>): Triple<Int, Int, Int> {
        val base = items.sumOf { it.rank }
        val bonus = states.filter { !it.unreachable }.sumOf { it.bonusPoints }
        return Triple(base, bonus, base + bonus)
    }

    /** The grade reached and the next one, by their points, with the progress toward the next. */
    data class Selection(
        val selected: String?,
        val supporting: String?,
        val progressPercent: Float,
        val isSufficient: Boolean,
    )

    fun select(goal: Goal.MultiTier, total: Int): Selection {
        val reached = goal.tiers.lastOrNull { total >= it.points }
        val next = goal.tiers.firstOrNull { total < it.points }
        val from = reached?.points ?: 0
        val progress = when {
            next == null -> 100f
            next.points <= from -> 0f
            else -> (total - from) * 100f / (next.points - from)
        }
        return Selection(reached?.grade, next?.grade, progress, reached != null)
    }
}

/** The wire format the app's requests are written in. */
object JsonFormats {
    fun shared() = apiJson
}

/** A request's configuration given the request as a parameter. */
fun RequestBlockWrapper(block: (HttpRequestBuilder) -> Unit): (HttpRequestBuilder) -> Unit = block

/** The gallery sets overview kept in the cache; the player searches are always fetched. */
class CachedGallerySetsFetcher(
    private val fetcher: GallerySetsFetcher,
    private val cache: HttpCache,
) : GallerySetsFetcher by fetcher {
    override fun fetchOverview(id: Int) = cache.cached("gallery-sets/$id", fetcher.fetchOverview(id))
}
