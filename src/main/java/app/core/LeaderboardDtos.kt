package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * The leaderboards API's answers.
 */

@Serializable
enum class SdkDirection { UP, DOWN, NO_CHANGE }

/** A user's place on one board, with how it moved. */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkLeaderboardValue")
data class SdkLeaderboardValue(val rank: Int? = null, val trend: SdkLeaderboardTrend? = null, val value: Int)

@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkProfile")
data class SdkProfile(
    @Contextual val avatar: Asset<ProfileImage>,
    @Contextual val avatarLarge: Asset<ProfileImage>? = null,
    @Contextual val icon: Asset<ProfileImage>,
    @Contextual val clubImage: Asset<ClubImage>? = null,
    @Contextual val image3: Asset<Image3>? = null,
)

/** A user as the leaderboards show them. */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkPayload")
data class SdkPayload(
    val id: Int,
    val name: String,
    val description: String,
    val level: Int? = null,
    val profile: SdkProfile? = null,
    val badges: List<UserBadge> = emptyList(),
)

/** A user's places on the three boards. */
@Serializable
@SerialName("renvevan.frontenddata.api.sdk.shared.SdkSummary")
data class SdkSummary(
    val user: SdkPayload,
    val xp: SdkLeaderboardValue,
    val streak: SdkLeaderboardValue,
    val karma: SdkLeaderboardValue,
)

@Serializable
enum class SdkTier { BRONZE, SILVER, GOLD }

@Serializable
enum class SdkRole { MODERATOR, AD_FREE, PREMIUM }

@Serializable
enum class SdkRewardType { STREAK, XP, KARMA }

@Serializable
enum class SdkVoteType { UP, DOWN }

@Serializable
data class UserSearchResult(val items: List<SdkSummary>, val total: Int = 0)

@Serializable
data class MyRanksResult(val ranks: SdkSummary)

/** One board: its users in rank order. */
@Serializable
data class LeaderboardBoard(val type: SdkRewardType, val items: List<SdkSummary>, val total: Int = 0)

/**
 * The leaderboards API: user search, the signed-in user's places, and whole boards, paged by
 * limit and offset.
 */
interface LeaderboardsFetcher {
    fun searchUsers(leaderboardId: Int, name: String, limit: Int?, offset: Int?): Flow<ApiCallResult<UserSearchResult>>

    fun fetchMyRanks(leaderboardId: Int): Flow<ApiCallResult<MyRanksResult>>

    fun fetchBoard(leaderboardId: Int, type: BoardType, limit: Int?, offset: Int?): Flow<ApiCallResult<LeaderboardBoard>>
}
