/*
 * Serializable club record with numeric id, name and an image asset needing a contextual
 * serializer.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkClub")
data class SdkClub(
    val id: Int,
    val name: String,
    @Contextual val image: Asset<IconUrl>
)
