/*
 * Contract for fetching earn, purchase, earn-progress and currency data as flows of ApiCallResult,
 * keyed by platform ID and, except for currencies, store ID.
 */
package app.core

import kotlinx.coroutines.flow.Flow

interface ItemRepository2 {
    fun fetchEarn(platformId: Int, storeId: Int): Flow<ApiCallResult<EarnResponse>>

    fun fetchPurchases(platformId: Int, storeId: Int): Flow<ApiCallResult<PurchasesResponse>>

    fun fetchEarnProgress(platformId: Int, storeId: Int): Flow<ApiCallResult<EarnProgressResponse>>

    fun fetchCurrencies(platformId: Int): Flow<ApiCallResult<CurrenciesResponse>>
}
