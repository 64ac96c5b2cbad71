/*
 * Serializable nation record with id, name and an image whose serializer must be registered
 * contextually at runtime.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkNation")
data class SdkNation(
    val id: Int,
    val name: String,
    @Contextual val image: Image2<Image3>,
)
