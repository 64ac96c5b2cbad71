/*
 * Wraps another ItemRepository2 and sends its currency, earn and purchase answers through
 * HttpCache, under keys built from the platform and store ids. Earn progress goes straight to the
 * wrapped repository on every call.
 */
package app.core

import kotlinx.coroutines.flow.Flow

/**
 * The token store's store-wide answers kept in the cache; the user's own progress is always
 * fetched.
 */
class CachedFeedStore(private val fetcher: ItemRepository2, private val cache: HttpCache) : ItemRepository2 {
    /**
     * The key holds only the platform id, so every store on one platform shares this entry.
     */
    override fun fetchCurrencies(platformId: Int): Flow<ApiCallResult<CurrenciesResponse>> =
        cache.cached("token-store/$platformId/currencies", fetcher.fetchCurrencies(platformId))

    override fun fetchEarn(platformId: Int, storeId: Int): Flow<ApiCallResult<EarnResponse>> =
        cache.cached("token-store/$platformId/$storeId/earn", fetcher.fetchEarn(platformId, storeId))

    override fun fetchPurchases(platformId: Int, storeId: Int): Flow<ApiCallResult<PurchasesResponse>> =
        cache.cached("token-store/$platformId/$storeId/purchases", fetcher.fetchPurchases(platformId, storeId))

    override fun fetchEarnProgress(platformId: Int, storeId: Int): Flow<ApiCallResult<EarnProgressResponse>> =
        fetcher.fetchEarnProgress(platformId, storeId)
}
