package app.core

import com.renvevan.FbApplication

/** A currency of the token store, with its icon and the spending terms the store's header shows. */
data class TokenCurrency(
    val id: Int,
    val name: String,
    val image: ImageWrapper,
    val expiresAt: Timestamp?,
    val resetsAt: Timestamp?,
    val weeklyLimit: Int?,
    val totalLimit: Int?,
) : SpendInfo {
    override fun getExpires(): String? = expiresAt?.let { TokenStoreFormatter.describeCountdown(FbApplication.getAppContext(), it) }

    override fun getReset(): String? = resetsAt?.let { TokenStoreFormatter.describeCountdown(FbApplication.getAppContext(), it) }

    override fun getLimit(): String = TokenStoreFormatter.describeEarnLimits(FbApplication.getAppContext(), TokenEarnLimits(weeklyLimit, totalLimit))
}

/** What the store sells for one currency. */
data class TokenStorePurchases(val currency: TokenCurrency, val purchases: List<TokenStorePurchase>)

/** The ways to earn tokens, and how far the user's progress on them has loaded. */
data class EarnState(val sources: List<ChallengeSection>, val status: EarnStatus)

sealed class EarnStatus {
    /** The progress is being fetched. */
    data object LoadingProgress : EarnStatus()

    /** Nobody is signed in, so there is no progress to show. */
    data object NoToken : EarnStatus()

    data object Complete : EarnStatus()

    /** The server refused the progress request. */
    data class ApiError(val error: GameError) : EarnStatus()

    /** The progress could not be fetched. */
    data class Failed(val error: GameError) : EarnStatus()
}

/** The GameError of a failed request. */
internal fun errorOf(error: Exception): GameError = toErrorReport(error)

/**
 * Reads the server's ISO-8601 times.
 */
object TimestampParser {
    fun parse(text: String): Timestamp = Timestamp(
        try {
            java.time.Instant.parse(text).toEpochMilli()
        } catch (e: java.time.format.DateTimeParseException) {
            0L
        },
        text,
    )
}

/** A user's vote as the token store shows it. */
internal fun VoteDirection.toTokenStoreTrend(): VoteType = when (this) {
    VoteDirection.UP -> VoteType.UP
    VoteDirection.DOWN -> VoteType.DOWN
}

/** Images of the token store's earn sources. */
typealias ImageAsset = IconUrl

typealias ChallengeImage = ImageWrapper

/** How a failed request leaves a screen: signed out, or showing the error. */
sealed class ResultState {
    data object LoggedOut : ResultState()

    data class Error(val error: GameError) : ResultState()
}

/** An SBC set as the server lists it. */
@kotlinx.serialization.Serializable
data class SdkSet(
    val id: Int,
    val name: String,
    val description: String,
    @kotlinx.serialization.Contextual val rewards: Asset<ObjectiveImage>,
    val challengeCount: Int,
    val likes: Int,
    val expires: String? = null,
    @kotlinx.serialization.Contextual val image: Asset<IconUrl>? = null,
    val squadPricePs: Int? = null,
    val squadPricePc: Int? = null,
)

/** An SBC set with its times read. */
data class SetModel(
    val id: Int,
    val name: String,
    val description: String,
    val rewards: ObjectiveImageList,
    val challengeCount: Int,
    val likes: Int,
    val expires: Timestamp?,
    val image: ImageWrapper?,
    val squadPricePs: Int?,
    val squadPricePc: Int?,
)
