/*
 * Models the two kinds of token store earn source as a sealed, serializable hierarchy, so
 * kotlinx.serialization can encode and decode either subtype polymorphically.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name here names the interface itself; in encoded data, the subtype is identified by
 * each subtype's own serial name.
 */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkTokenStoreEarnSource")
sealed interface SdkTokenStoreEarnSource {
    @Serializable
    @SerialName("objectiveGroup")
    data class ObjectiveGroup(
        val groupId: Int,
        val title: String?,
        val subTitle: String?,
        val endTime: String?,
        val taskCount: Int,
        val rewards: List<SdkReward>,
        val upVotes: Int,
        val downVotes: Int,
        val new: Boolean,
    ) : SdkTokenStoreEarnSource

    /**
     * This subtype can only be encoded or decoded when a contextual serializer for
     * Image<ImageAsset> is registered in the serializers module.
     */
    @Serializable
    @SerialName("sbcSet")
    data class SbcSet(
        val setId: Int,
        val name: String,
        val description: String,
        @Contextual
        val image: Image<ImageAsset>,
        val challengeCount: Int,
        val repeatable: Boolean,
        val expires: String?,
        val squadPricePs: Int?,
        val squadPricePc: Int?,
        val rewards: List<SdkReward>,
        val likes: Int,
        val dislikes: Int,
        val new: Boolean,
        val expiringSoon: Boolean,
    ) : SdkTokenStoreEarnSource
}
