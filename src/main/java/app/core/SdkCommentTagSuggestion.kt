/*
 * Serializable comment-tag suggestion with display text, an expired flag, an optional player and
 * three optional images whose serializers are supplied contextually.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class SdkCommentTagSuggestion(
    val tag: CommentTag2,
    val label: String,
    val name: String,
    val subtitle: String?,
    val expired: Boolean,
    val player: SdkCommentTagSuggestionPlayer?,
    val cardImage: @Contextual Image2<CardImage>?,
    val sbcImage: @Contextual Image2<SbcImage>?,
    val objectiveImage: @Contextual Image2<ObjectiveImage>?,
)
