package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A player of a tier's solution. */
@Serializable
@SerialName("renvevan.frontenddata.components.collectionbuilder.CollectionBuilderData.SolutionItem")
data class SolutionItem(
    val playerCardId: Int,
)
