/*
 * Serializable response pairing gallery categories with their set tag specs.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
public data class GallerySetsApiResponse(
    val categories: List<Category>,
    val tagSpecs: List<GallerySetTagSpec>
)
