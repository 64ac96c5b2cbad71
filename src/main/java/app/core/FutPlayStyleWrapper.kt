/*
 * A serializable wrapper around one PlayStyle, written under a fixed serial name.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.playStyles.FrontendPlayStylePlusWrapper.Fut26")
data class FutPlayStyleWrapper(
  val playStyle: PlayStyle,
) {
  val name: String = playStyle.name

  /**
   * Leaves out name, which is always copied from playStyle.name.
   */
  override fun toString(): String = "Fut26(playStyle=$playStyle)"
}
