/*
 * Holds one tier: a required count, a multiplier and its bonus text.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name, not the Kotlin class name, identifies this type in encoded data.
 */
@Serializable
@SerialName("renvevan.frontenddata.components.collectionbuilder.TagTier")
data class TagTier(
    val requiredCount: Int,
    val multiplier: Int,
    val bonusText: String
)
