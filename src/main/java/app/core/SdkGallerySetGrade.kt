package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The grade of a gallery set, with the points it requires and its rewards. */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkGallerySetGrade")
data class SdkGallerySetGrade(
    val grade: String,
    val pointsRequired: Int,
    val rewards: List<SdkReward>,
)
