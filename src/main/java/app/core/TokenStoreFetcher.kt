/*
 * Fetches token-store data over HTTP for a platform and, where a store id is given, for one store.
 * Each method wraps one GET through apiClient.executeV2 in a cold flow, so the request runs on
 * each collection and emits a single ApiCallResult decoded with the response type's serializer.
 * Every request calls cache() in its options block, and only the earn-progress request also calls
 * authenticated().
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HttpTokenStoreFetcher(private val apiClient: ApiClient2) : ItemRepository2 {

    /**
     * The only call without a store id; its path holds just the platform id.
     */
    override fun fetchCurrencies(platformId: Int): Flow<ApiCallResult<CurrenciesResponse>> = flow {
        val response = apiClient.executeV2(
            method = HttpMethod.GET,
            path = "/$platformId/token-store/currencies",
            body = null,
            responseType = CurrenciesResponse.serializer()
        ) {
            cache()
        }
        // Whatever ApiCallResult executeV2 returns is emitted without inspection.
        emit(response)
    }

    override fun fetchEarn(platformId: Int, storeId: Int): Flow<ApiCallResult<EarnResponse>> = flow {
        val response = apiClient.executeV2(
            method = HttpMethod.GET,
            path = "/$platformId/token-store/$storeId/earn",
            body = null,
            responseType = EarnResponse.serializer()
        ) {
            cache()
        }
        emit(response)
    }

    override fun fetchPurchases(platformId: Int, storeId: Int): Flow<ApiCallResult<PurchasesResponse>> = flow {
        val response = apiClient.executeV2(
            method = HttpMethod.GET,
            path = "/$platformId/token-store/$storeId/purchases",
            body = null,
            responseType = PurchasesResponse.serializer()
        ) {
            cache()
        }
        emit(response)
    }

    override fun fetchEarnProgress(platformId: Int, storeId: Int): Flow<ApiCallResult<EarnProgressResponse>> = flow {
        val response = apiClient.executeV2(
            method = HttpMethod.GET,
            path = "/$platformId/token-store/$storeId/earn/me",
            body = null,
            responseType = EarnProgressResponse.serializer()
        ) {
            // The per-user progress endpoint needs the signed-in user.
            authenticated()
            cache()
        }
        emit(response)
    }
}
