package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A card's site rating in one position and role, with the chemistry it was rated at.
 */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkRenvevanRating")
data class SdkRenvevanRating(
    val rating: Double,
    val position: String,
    val roleId: String,
    val chemistryStyle: String?,
    val chemistryLevel: Int?,
    val rank: Int?,
)
