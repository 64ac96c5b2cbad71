/*
 * Serializable gradient stop that pairs a color string with an integer position percent.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkCardGradientStop")
data class SdkCardGradientStop(
    val color: String,
    val positionPercent: Int,
)
