/*
 * Sealed serializable icon image with one URL variant, each type under an explicit serial name
 * that fixes its JSON type tag.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.AchievementIconImage")
sealed class AchievementIconImage {
    @Serializable
    @SerialName("renvevan.frontenddata.AchievementIconImage.AchievementIconImageDontUseThisDirectly")
    data class AchievementIconImageDontUseThisDirectly(@Contextual val url: IconUrl) : AchievementIconImage()
}
