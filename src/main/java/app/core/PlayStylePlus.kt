package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A PlayStyle+ as the server names it; a type of its own so it is not mixed with PlayStyle.
 */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkPlayStylePlus")
data class PlayStylePlus(val id: String, val name: String)
