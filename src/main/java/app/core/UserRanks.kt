package app.core

/**
 * Groups one user's three leaderboard rankings with value equality.
 */
data class UserRanks(
    /** User this record is relevant for. */
    val user: AuthorInfo,
    /** XP ranking for this user. */
    val xp: LeaderboardValue,
    /** Streak ranking for this user. */
    val streak: LeaderboardValue,
    /** Karma ranking for this user. */
    val karma: LeaderboardValue,
)
