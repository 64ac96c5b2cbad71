package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A PlayStyle as the server names it: its id and display name.
 */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkPlayStyle")
data class PlayStyle(val id: String, val name: String)
