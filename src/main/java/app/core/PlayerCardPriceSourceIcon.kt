/*
 * A closed set of price-source icons, each variant wrapping an Image2 of its own icon type, with
 * the SerialName values tagging the variant in serialized form.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents an icon for price source.
 */
@Serializable
@SerialName("renvevan.frontenddata.components.misc.PlayerCardPriceSourceIcon")
sealed class PlayerCardPriceSourceIcon {
    /**
     * Contextual icons need a serializer from the runtime serializers module.
     */
    @Serializable
    @SerialName("sbc")
    data class Sbc(@Contextual val icon: Image2<SbcIcon>) : PlayerCardPriceSourceIcon()
    @Serializable
    @SerialName("objective")
    data class Objective(@Contextual val icon: Image2<ObjectiveIcon>) : PlayerCardPriceSourceIcon()
    @Serializable
    @SerialName("token")
    data class Token(@Contextual val icon: Image2<TokenIcon>) : PlayerCardPriceSourceIcon()
}
