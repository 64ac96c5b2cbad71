/*
 * A serializable tag specification for a gallery set. Its fixed serial name keeps the encoded type
 * name separate from the Kotlin class name.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkGallerySetTagSpec")
data class SdkGallerySetTagSpec(
    val key: String,
    val name: String,
    val description: String?,
    val color: String,
    val aggregation: TagAggregation,
    val facet: TagFacet?,
    val requiresFirstOwner: Boolean,
    val tiers: List<GallerySetTagTier>,
)
