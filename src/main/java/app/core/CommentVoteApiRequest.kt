/*
 * Serializable request body that carries only the comment's vote direction.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class CommentVoteApiRequest(
    val direction: VoteDirection,
)
