package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Reference data of the game's cards: the rarities with their names, colors and card art.
 */
class PlayerReference(private val fetcher: RareTypesFetcher) {

    /**
     * The rarity with the given id, or null when it is unknown or not given; a failed request is
     * thrown as its GameError.
     */
    fun fetchRareType(gameId: Int, rarity: ItemRarity?): Flow<RareType?> = fetcher.fetchRareTypes(gameId).map { response ->
        when (response) {
            is ApiCallResult.Success -> response.data.rareTypes
                .firstOrNull { rarity != null && it.itemRarityId.toString() == rarity.id }
                ?.toRareType()
            is ApiCallResult.Error -> throw GameError.create(response.code, response.message)
        }
    }

    private fun RareTypesApiResponse.RareTypeItem.toRareType(): RareType = RareType(
        id = intToText(itemRarityId),
        rareType = rareType,
        quality = quality,
        name = name,
        colors = colors,
        backgroundImage = backgroundImage.toLargeCardImage(),
    )
}

interface RareTypesFetcher {
    fun fetchRareTypes(gameId: Int): Flow<ApiCallResult<RareTypesApiResponse>>
}

class HttpRareTypesFetcher(private val apiClient: ApiClient2) : RareTypesFetcher {
    override fun fetchRareTypes(gameId: Int): Flow<ApiCallResult<RareTypesApiResponse>> = flow {
        emit(apiClient.executeV2(HttpMethod.GET, "/$gameId/rare-types", null, RareTypesApiResponse.serializer()) { timeout() })
    }
}

/**
 * Keeps the rarities once fetched, so the game asks the server for them only once.
 */
class CachedRareTypesFetcher(private val fetcher: RareTypesFetcher, private val cache: HttpCache) : RareTypesFetcher {
    override fun fetchRareTypes(gameId: Int): Flow<ApiCallResult<RareTypesApiResponse>> =
        cache.cached("rare-types/$gameId", fetcher.fetchRareTypes(gameId))
}
