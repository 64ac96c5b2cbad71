package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Player prices per platform.
 *
 * @param ps PS price information,
 * @param pc PC price information,
 */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkPlayerPrices")
data class SdkPlayerPrices(
    @SerialName("ps")
    val ps: SdkPlatformPrice?,
    @SerialName("pc")
    val pc: SdkPlatformPrice?
)
