package app.core

/**
 * The sections comments are posted in; code is the section's number in the API.
 */
enum class PageType(val code: Int) {
    PLAYER(1),
    NEWS(2),
    TOTW(4),
    SBC_SET(6),
    SBC_CHALLENGE(7),
    TOPIC(8),
    SWAP(10),
    WEEKLY_OBJECTIVES(11);

    companion object {
        /** The section with the given code; an unknown code is a player page. */
        @JvmStatic
        fun fromValue(value: Int): PageType = entries.firstOrNull { it.code == value } ?: PLAYER
    }
}

/** How comments, or the players searched for a gallery set, are ordered. */
enum class SortOrder(val apiName: String) {
    TOP("top"),
    NEWEST("newest"),
    CONTROVERSIAL("controversial"),
    ITEM_SCORE_DESC("item_score_desc"),
    ITEM_SCORE_ASC("item_score_asc"),
    PRICE_ASC_PS("price_asc_ps"),
    PRICE_ASC_PC("price_asc_pc"),
    PRICE_DESC_PS("price_desc_ps"),
    PRICE_DESC_PC("price_desc_pc"),
    VALUE_DESC_PS("value_desc_ps"),
    VALUE_DESC_PC("value_desc_pc"),
    RATING_DESC("rating_desc"),
    RATING_ASC("rating_asc"),
    NAME_ASC("name_asc"),
}

/** One page of comments, newest or top first as asked. */
data class Page(val comments: List<Comment>, val total: Int, val page: Int, val hasMore: Boolean)

/** A posted comment: its reply as stored, or the reasons it was turned down. */
sealed class SubmitResult {
    data class Success(val reply: Reply) : SubmitResult()

    data class Failure(val errors: List<String>) : SubmitResult()
}

/** A report; error is why it was refused, null when it was taken. */
data class ReportResult(val error: String?)

enum class VoteError { ALREADY_VOTED, OWN_COMMENT, NOT_ALLOWED }

/** A vote: the comment's new score, and why the vote was refused if it was. */
data class VoteResult(val error: VoteError?, val votes: Int)
