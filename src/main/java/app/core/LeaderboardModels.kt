package app.core

/** How a leaderboard place moved. */
enum class TrendDirection { UP, DOWN, NO_CHANGE }

/** How far and which way a place moved since the last update. */
data class Trend(val direction: TrendDirection, val amount: Int)

/** A user's reward tier. */
enum class Tier { BRONZE, SILVER, GOLD }

/** One loaded board: its type and users, with how many there are in all. */
data class BoardData(val type: BoardType, val users: List<UserRanks>, val total: Int)

internal fun Asset<ProfileImage>.toAvatarImage(): CardImage2 = CardImage2(toProfileImageWrapper().urlFor(0), null)

internal fun Asset<ProfileImage>.toFrameImage(): CardImage2 = CardImage2(toProfileImageWrapper().urlFor(0), null)

internal fun Asset<ClubImage>.toClubImage(): ClubInfo? = null

internal fun Asset<RankIcon>.toBadgeIcon(): String = (this[0] as RankIcon.Image).image.url
