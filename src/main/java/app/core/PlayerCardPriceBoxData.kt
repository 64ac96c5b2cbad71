/*
 * Holds a player card's price box: an optional price and an optional item score, each shown beside
 * its own icon.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both images are marked contextual, so the serializers module in use must supply their
 * serializers.
 */
@Serializable
@SerialName("renvevan.frontenddata.components.misc.PlayerCardPriceBoxData")
data class PlayerCardPriceBoxData<out I18nString>(
    val price: I18nString?,
    @Contextual
    val coinIcon: Image<CoinIcon>,
    val itemScore: I18nString?,
    @Contextual
    val itemScoreIcon: Image<ItemScoreIcon>,
    val sourceIcon: PlayerCardPriceSourceIcon? = null,
)
