/*
 * Serializable response pairing a nullable rejection string with an integer score, under a fixed
 * serial name.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.api.sdk.responses.CommentVoteApiResponse")
data class CommentVoteApiResponse(
    val rejection: String?,
    val score: Int,
)
