/*
 * Serializable price summary whose six fields all accept null.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sets the serial name written in the format in place of the Kotlin class name.
 */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkPlatformPrice")
data class SdkPlatformPrice(
    val lowestCostPrice: Int?,
    val lowestCostPriceClosing: Int?,
    val minPrice: Int?,
    val maxPrice: Int?,
    val priceRangePercentage: Int?,
    val priceTrend: Double?,
)
