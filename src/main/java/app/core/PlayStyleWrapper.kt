/*
 * Serializable PlayStyle wrapper with a fixed serial name; name is read from the play style at
 * construction.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.playStyles.FrontendPlayStylePlusWrapper.Fut25")
data class PlayStyleWrapper(val playStyle: PlayStyle) {
    val name: String = playStyle.name

    override fun toString(): String {
        return "Fut25(playStyle=$playStyle)"
    }
}
