/*
 * Models reward variants as a closed set that kotlinx.serialization encodes polymorphically,
 * tagging each with its SerialName so decoding picks the matching class. Every variant has name,
 * description and tradeable fields, and all but Player carry an image.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkReward")
public sealed interface SdkReward {
    /**
     * No property has a default, so with default Json settings every field, even a nullable one,
     * must be present in input.
     */
    @Serializable
    @SerialName("evolution")
    public data class Evolution(
        public val evolutionId: Int,
        public val image: @Contextual Image<ObjectiveImage>,
        public val name: kotlin.String?,
        public val description: kotlin.String?,
        public val tradeable: kotlin.Boolean?,
    ) : SdkReward

    /**
     * Only this variant allows its image to be null.
     */
    @Serializable
    @SerialName("generic")
    public data class Generic(
        public val iconKey: SdkRewardImageType?,
        public val image: @Contextual Image<ObjectiveImage>?,
        public val name: kotlin.String?,
        public val description: kotlin.String?,
        public val tradeable: kotlin.Boolean?,
    ) : SdkReward

    @Serializable
    @SerialName("pack")
    public data class Pack(
        public val packTypeId: Int?,
        public val packIdentifier: Int?,
        public val image: @Contextual Image<ObjectiveImage>,
        public val name: kotlin.String?,
        public val description: kotlin.String?,
        public val tradeable: kotlin.Boolean?,
    ) : SdkReward

    @Serializable
    @SerialName("player")
    public data class Player(
        public val player: SdkPlayerCard,
        public val loanMatches: Int?,
        public val loanSeconds: Int?,
        public val name: kotlin.String?,
        public val description: kotlin.String?,
        public val tradeable: kotlin.Boolean?,
    ) : SdkReward

    @Serializable
    @SerialName("playerPick")
    public data class PlayerPick(
        public val playerPickId: Int,
        public val image: @Contextual Image<ObjectiveImage>,
        public val name: kotlin.String?,
        public val description: kotlin.String?,
        public val tradeable: kotlin.Boolean?,
    ) : SdkReward
}
