/*
 * Converts between the comments API's serializable models and the app's comment models. Outgoing
 * sort orders, link types, votes and text parts become API strings, enums and requests. Incoming
 * pages, posted comments, rejection names and tag suggestions become Page, Reply, SubmitResult,
 * VoteError and TagSuggestion. mapResponse throws an API error as a GameError instead of returning
 * it.
 */
package app.core

import java.time.Instant
import java.time.format.DateTimeParseException

/*
 * Between the comments API and the app's comment models.
 */

/** The response's data mapped; an error is thrown as its GameError. */
internal fun <T, R> mapResponse(response: ApiCallResult<T>, mapper: (T) -> R): R = when (response) {
    is ApiCallResult.Success -> mapper(response.data)
    is ApiCallResult.Error -> throw GameError.create(response.code, response.message)
}

internal fun toApiSort(sort: SortOrder): String = sort.apiName

/**
 * UNKNOWN has no API name and maps to null.
 */
internal fun toApiLinkType(type: LinkType): String? = when (type) {
    LinkType.PLAYER -> "player"
    LinkType.SBC -> "sbc"
    LinkType.OBJECTIVE -> "objective"
    LinkType.EVOLUTION -> "evolution"
    LinkType.UNKNOWN -> null
}

internal fun toApiVote(type: VoteType): VoteDirection = when (type) {
    VoteType.UP -> VoteDirection.UP
    VoteType.DOWN -> VoteDirection.DOWN
}

/** The parts of a comment as the API takes them. */
internal fun toApiParts(parts: List<CommentPart>): CommentSubmitApiRequest =
    CommentSubmitApiRequest(parts.map { SdkCommentPart(it.text, null) })

/**
 * Every mapped comment keeps its own threadId, and all of them get the section's page type.
 */
internal fun toPage(data: PageData, id: Int, pageType: PageType): Page =
    Page(data.items.map { toComment(it, it.threadId, pageType) }, data.total, data.page, data.hasMore)

/** A comment; threadId and type are those of the section it was loaded in. */
internal fun toComment(item: SdkComment, threadId: Int, type: PageType): Reply = Reply(
    item.id,
    threadId,
    type,
    AuthorInfo(item.author.id, item.author.username, item.author.username, null, null, null, item.author.avatar, emptyList()),
    parseInstant(item.createdAt),
    item.parts.map { CommentPart.TextPart(it.text) },
    false,
    item.score,
    item.replyCount,
)

internal fun toSubmitResult(data: PlayerSearchPage, id: Int, pageType: PageType): SubmitResult {
    val comment = data.comment
    return if (comment != null) {
        SubmitResult.Success(toComment(comment, comment.threadId, pageType))
    } else {
        // When neither a comment nor a rejection is present, the failure carries the single reason
        // "UNKNOWN", so errors always holds exactly one entry.
        SubmitResult.Failure(listOfNotNull(data.rejection ?: "UNKNOWN"))
    }
}

internal fun toReportDetails(rejection: String): String = rejection

/**
 * The match on the constant's name is exact. A name that no VoteError has, such as "BANNED",
 * becomes NOT_ALLOWED.
 */
internal fun toVoteReason(rejection: String): VoteError =
    VoteError.entries.firstOrNull { it.name == rejection } ?: VoteError.NOT_ALLOWED

internal fun toTag(item: SdkCommentTagSuggestion): TagSuggestion = TagSuggestion().apply {
    name = item.name
    subtitle = item.subtitle
    isExpired = item.expired
    type = item.tag.type
    // Only the player's first image is used, and only when it is a Success; otherwise image stays
    // null.
    image = item.player?.image?.get(0)?.let { if (it is PlayerImage2.Success) it.image.url else null }
}

/**
 * An unparsable timestamp gives 0 instead of failing the mapping of the whole comment.
 */
private fun parseInstant(text: String): Long = try {
    Instant.parse(text).toEpochMilli()
} catch (e: DateTimeParseException) {
    0L
}
