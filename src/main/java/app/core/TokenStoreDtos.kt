package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * The token store API's answers.
 */

/** A currency tokens are earned and spent in. */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkTokenStoreCurrency")
data class TokenStoreCurrency(
    val id: Int,
    val name: String,
    @Contextual val image: Image<IconUrl>,
    val expires: String? = null,
    val resets: String? = null,
    val weeklyLimit: Int? = null,
    val totalLimit: Int? = null,
)

@Serializable
@SerialName("renvevan.frontenddata.api.sdk.responses.TokenStoreEarnApiResponse")
data class TokenStoreEarnApiResponse(
    @SerialName("sources") val earnSources: List<SdkTokenStoreEarnSource>,
)

/** One offer of the store. */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkTokenStorePurchase")
data class SdkSquad(
    val purchaseId: String,
    val bundleId: Int? = null,
    val title: String? = null,
    val cost: Int,
    val repeats: Int? = null,
    val expires: String? = null,
    val rewards: List<SdkReward> = emptyList(),
)

@Serializable
@SerialName("renvevan.frontenddata.api.sdk.responses.TokenStorePurchasesApiResponse")
data class TokenStorePurchasesApiResponse(
    val currency: TokenStoreCurrency,
    val purchases: List<SdkSquad>,
)

/** The signed-in user's progress on the store's sets and objective groups. */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.responses.TokenStoreProgressApiResponse")
data class SbcProgress(
    val sets: List<SbcSetProgress> = emptyList(),
    val objectiveGroups: List<ObjectiveGroupProgress> = emptyList(),
)

/** The user's vote on a set or an objective group. */
typealias SdkVote = VoteDirection

typealias Vote = VoteDirection

typealias CurrenciesResponse = TokenStoreCurrenciesApiResponse
typealias EarnResponse = TokenStoreEarnApiResponse
typealias PurchasesResponse = TokenStorePurchasesApiResponse
typealias EarnProgressResponse = SbcProgress
