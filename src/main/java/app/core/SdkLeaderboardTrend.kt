/*
 * Serializable trend pairing a direction with an integer amount, under a fixed serial name.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkLeaderboardTrend")
data class SdkLeaderboardTrend(
    val direction: SdkDirection,
    val amount: Int
)
