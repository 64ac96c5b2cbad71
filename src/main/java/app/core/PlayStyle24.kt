package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A PlayStyle+ of a 24 small card, wrapped as the 25 and 26 cards wrap theirs.
 */
@Serializable
@SerialName("renvevan.frontenddata.playStyles.FrontendPlayStylePlusWrapper.Fut24")
data class PlayStyle24(val playStyle: PlayStyle)
