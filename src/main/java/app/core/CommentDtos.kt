package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * The comments API's answers.
 */

/** A comment as the server sends it; parentId is set on replies. */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkComment")
data class SdkComment(
    val id: Int,
    val threadId: Int,
    val parentId: Int? = null,
    val parts: List<SdkCommentPart>,
    val score: Int,
    val myVote: VoteDirection? = null,
    val replyCount: Int,
    val createdAt: String,
    val author: SdkCommentAuthor,
)

@Serializable
data class SdkCommentAuthor(val id: Int, val username: String, val avatar: String? = null)

/** The direction of a vote on a comment. */
@Serializable
enum class VoteDirection { UP, DOWN }

/** A tag in a comment: what it links to. */
@Serializable
data class CommentTag2(val type: String, val id: Int)

/** One page of a comment section. */
@Serializable
data class PageData(val items: List<SdkComment>, val total: Int = 0, val page: Int = 1, val hasMore: Boolean = false)

/** The replies to a comment. */
@Serializable
data class PlayerPage(val items: List<SdkComment>)

/** A comment with its replies. */
@Serializable
data class SquadPage(@SerialName("comment") val item: SdkComment, val items: List<SdkComment> = emptyList())

/** The answer to a posted comment or reply: the comment, or why it was turned down. */
@Serializable
data class PlayerSearchPage(val comment: SdkComment? = null, val rejection: String? = null)

/** Tags matching a typed query. */
@Serializable
data class NameSearchPage(val items: List<SdkCommentTagSuggestion>)
