/*
 * Models a goal as either a multi-tier points ladder or a single points target, as
 * kotlinx.serialization types whose @SerialName strings, not the Kotlin class names, name each
 * type in encoded data.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.components.collectionbuilder.CollectionBuilderData.Goal")
sealed class Goal {

    @Serializable
    @SerialName("renvevan.frontenddata.components.collectionbuilder.CollectionBuilderData.Goal.MultiTier")
    data class MultiTier(
        val title: String,
        val tiers: List<Tier>,
        val topTierReachedText: String
    ) : Goal() {

        @Serializable
        @SerialName("renvevan.frontenddata.components.collectionbuilder.CollectionBuilderData.Goal.MultiTier.Tier")
        data class Tier(
            val grade: String,
            val points: Int,
            val pointsText: String,
            val pointsFullText: String,
            val rewards: List<@Contextual Reward>,
            val solutions: List<TierSolution>,
            val unsolvedPlatformClasses: List<String>
        )

        @Serializable
        @SerialName("renvevan.frontenddata.components.collectionbuilder.CollectionBuilderData.Goal.MultiTier.TierSolution")
        data class TierSolution(
            val id: String,
            val platformClass: String,
            val items: List<SolutionItem>,
            val priceText: String
        )
    }

    @Serializable
    @SerialName("renvevan.frontenddata.components.collectionbuilder.CollectionBuilderData.Goal.SingleTarget")
    data class SingleTarget(
        val targetPoints: Int,
        val title: String,
        val label: String,
        val reachedText: String,
    ) : Goal()
}
