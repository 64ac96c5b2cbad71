/*
 * Serializable collection entry bundling a small card with ps and pc price boxes, prices and
 * points; tagFacts needs a contextual serializer registered in the module.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.components.collectionbuilder.CollectionBuilderData.CollectionItem")
data class CollectionItem(
    override val id: String,
    val card: PlayerCardSmall,
    val psPriceBox: PlayerCardPriceBoxData<String>,
    val pcPriceBox: PlayerCardPriceBoxData<String>,
    val psPrice: Long,
    val pcPrice: Long,
    val points: Int,
    @Contextual
    val tagFacts: GallerySetTagFacts
) : GalleryItem {
    /**
     * GalleryItem rank is points and preview is tagFacts, read through on each access.
     */
    override val rank: Int get() = points
    override val preview: GallerySetTagFacts get() = tagFacts
}
