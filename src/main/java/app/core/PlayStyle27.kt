package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A PlayStyle+ of a 27 small card, wrapped as the 25 and 26 cards wrap theirs.
 */
@Serializable
@SerialName("renvevan.frontenddata.playStyles.FrontendPlayStylePlusWrapper.Fut27")
data class PlayStyle27(val playStyle: PlayStyle)
