package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The player pictures of a small card (PlayerCardSmall).
 */
@Serializable
@SerialName("renvevan.frontenddata.components.misc.PlayerImages")
class PlayerImages
