/*
 * Holds one tag's definition for kotlinx serialization, including its tiers.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.components.collectionbuilder.TagSpec")
data class TagSpec (
    val key: String,
    val name: String,
    val description: String?,
    val color: String,
    val aggregation: AggregationType,
    val facet: FacetType?,
    val requiresFirstOwner: Boolean,
    val tiers: List<TagTier>,
)
