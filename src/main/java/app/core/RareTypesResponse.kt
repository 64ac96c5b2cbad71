/*
 * Serializable response listing rare types, each with rarity ids, optional quality, name, colors
 * and a contextually serialized background image.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class RareTypesApiResponse(val rareTypes: List<RareTypeItem>) {

    @Serializable
    data class RareTypeItem(
        val itemRarityId: Int,
        val rareType: Int,
        val quality: Quality?,
        val name: String,
        val colors: Colors,
        @Contextual val backgroundImage: Image<CardImage>
    )
}
