package app.core

import kotlinx.serialization.Serializable

/**
 * What a reward is shown with: the server's images of it, or one of the app's own icons.
 */
sealed class RewardImage {
    data class Objective(val image: ObjectiveImageList) : RewardImage()

    data class Icon(val icon: SdkRewardImageType) : RewardImage()
}

/** The app's own reward icons, for rewards the server sends no image for. */
@Serializable
enum class SdkRewardImageType {
    COINS,
    POINTS,
    TOKEN,
    XP;

    fun toIcon(): SdkRewardImageType = this
}
