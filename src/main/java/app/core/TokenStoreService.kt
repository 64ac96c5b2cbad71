/*
 * Turns repository flows for token-store currencies, earn sources and purchases into UI models
 * through SbcMapper. The earn flow first emits the sources as they arrive, with a status chosen by
 * whether an auth token exists. After the source flow ends, it makes one progress request and
 * emits a final combined state. Failures of that request become error statuses rather than ending
 * the flow.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class TokenStoreService(
    private val fetcher: ItemRepository2,
    private val authTokenProvider: AuthTokenProvider,
) {
    fun currencies(ron: Int): Flow<List<TokenCurrency>> =
        fetcher.fetchCurrencies(ron).map { it.mapData(::mapCurrencies) }

    fun earn(h: Int, ron: Int): Flow<EarnState> = flow {
        val token = authTokenProvider.token()
        // A null, empty or whitespace-only token counts as absent, so each emitted state carries
        // NoToken.
        val hasToken = token != null && !token.isBlank()
        var sources: List<ChallengeSection>? = null
        fetcher.fetchEarn(h, ron).collect { response ->
            val list = response.mapData(::mapEarnSources)
            // Only the last response's mapped list is kept; it feeds the progress step after
            // collection ends.
            sources = list
            emit(EarnState(list, if (hasToken) EarnStatus.LoadingProgress else EarnStatus.NoToken))
        }
        // Progress is only fetched once the sources are known and a token is present.
        val loaded = sources ?: return@flow
        if (!hasToken) return@flow
        emit(withProgress(h, ron, loaded))
    }

    fun purchases(hash: Int, ron: Int): Flow<TokenStorePurchases> =
        fetcher.fetchPurchases(hash, ron).map { it.mapData(::mapPurchases) }

    private fun mapCurrencies(response: TokenStoreCurrenciesApiResponse): List<TokenCurrency> =
        response.currencies.map { SbcMapper.toCurrency(it) }

    private fun mapEarnSources(response: TokenStoreEarnApiResponse): List<ChallengeSection> =
        response.earnSources.map { SbcMapper.toRowModel(it) }

    private fun mapPurchases(response: TokenStorePurchasesApiResponse): TokenStorePurchases =
        TokenStorePurchases(
            SbcMapper.toCurrency(response.currency),
            response.purchases.map { SbcMapper.toSquadModel(it) },
        )

    private suspend fun withProgress(h: Int, ron: Int, sources: List<ChallengeSection>): EarnState {
        val response = try {
            // Only the first progress emission is awaited; first() throws if the flow ends empty,
            // which lands in the generic Exception branch.
            fetcher.fetchEarnProgress(h, ron).first()
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            return EarnState(sources, EarnStatus.ApiError(e.cause as GameError))
        } catch (e: Exception) {
            return EarnState(sources, EarnStatus.Failed(errorOf(e)))
        }
        return when (response) {
            is ApiCallResult.Success -> EarnState(SbcMapper.applyProgress(sources, response.data), EarnStatus.Complete)
            is ApiCallResult.Error -> EarnState(sources, SbcMapper.toStatus(response))
        }
    }
}
