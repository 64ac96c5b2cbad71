/*
 * Converts SDK model objects into the app's own model types through extension functions. Rewards
 * branch on their SDK subtype, and each subtype is rebuilt as the matching app reward, with images
 * wrapped in an image holder. Leaderboard values carry an optional trend, and a user summary is
 * assembled from a mapped author payload plus three mapped leaderboard values. Author payloads
 * pull in a mapped profile and badges, and badges in turn go through the role mapping. The enum
 * mappings are one-to-one by name.
 */
package app.core

/**
 * Loan counts are renamed: loanMatches becomes matchesLeft and loanSeconds becomes timeLeft; every
 * branch keeps name, description and tradeable as they are.
 */
fun SdkReward.mapAction(): Reward = when (this) {
    is SdkReward.Player -> Reward.Player(
        player = PlayerMapper.map(player),
        matchesLeft = loanMatches,
        timeLeft = loanSeconds,
        name = name,
        description = description,
        isTradeable = tradeable
    )

    is SdkReward.Pack -> Reward.Pack(
        packType = packTypeId,
        packId = packIdentifier,
        image = RewardImage.Objective(image.toObjectiveImageList()),
        name = name,
        description = description,
        isTradeable = tradeable
    )

    is SdkReward.Evolution -> Reward.Evolution(
        evolutionId = evolutionId,
        image = RewardImage.Objective(image.toObjectiveImageList()),
        name = name,
        description = description,
        isTradeable = tradeable
    )

    is SdkReward.PlayerPick -> Reward.PlayerPick(
        choicesId = playerPickId,
        image = RewardImage.Objective(image.toObjectiveImageList()),
        name = name,
        description = description,
        isTradeable = tradeable
    )

    is SdkReward.Generic -> Reward.Generic(
        image = mapMessageSource(),
        name = name,
        description = description,
        isTradeable = tradeable
    )
}

/**
 * The image list wins. The icon key is used only when the image is null or its conversion yields
 * null, and the result is null when neither gives a value.
 */
private fun SdkReward.Generic.mapMessageSource(): RewardImage? = image?.toObjectiveImageList()?.let {
    RewardImage.Objective(it)
} ?: iconKey?.toIcon()?.let {
    RewardImage.Icon(it)
}

fun SdkLeaderboardTrend.mapRecord(): Trend = Trend(
    direction = direction.mapDirection(),
    amount = amount
)

/**
 * A missing trend stays null rather than defaulting to a no-change trend.
 */
fun SdkLeaderboardValue.mapBalance(): LeaderboardValue = LeaderboardValue(
    rank = rank,
    trend = trend?.mapRecord(),
    value = value
)

/**
 * Username is taken from the SDK description and the level (read as level and as levelId) from level; the badge order
 * is kept.
 */
fun SdkPayload.mapPayload(): AuthorInfo = AuthorInfo(
    id,
    description,
    name,
    level,
    level,
    profile?.mapProfile(),
    null,
    badges.map {
        // Each badge keeps its position, so the mapped list has the same length and order as the
        // SDK list.
        it.mapLevel()
    }
)

/**
 * The role goes through mapRole and then its enum name, so SdkRole.AD_FREE becomes the string
 * "AD_FREE"; a null icon stays null.
 */
fun UserBadge.mapLevel(): UserBadge2 = UserBadge2(
    type.mapRole().name,
    icon?.toBadgeIcon()
)

/**
 * Arguments are positional. The avatar and frame icon are required, the large avatar and club
 * image may be null, and the fourth and sixth slots are always null.
 */
fun SdkProfile.mapProfile(): AvatarInfo = AvatarInfo(
    avatar.toAvatarImage(),
    avatarLarge?.toAvatarImage(),
    icon.toFrameImage(),
    null,
    clubImage?.toClubImage(),
    null
)

/**
 * Each of xp, streak and karma is mapped separately with mapBalance, so each keeps its own rank
 * and trend.
 */
fun SdkSummary.mapSummary(): UserRanks = UserRanks(
    user = user.mapPayload(),
    xp = xp.mapBalance(),
    streak = streak.mapBalance(),
    karma = karma.mapBalance()
)

/**
 * The when has no else branch, so a new SDK constant needs a case here before this compiles; the
 * same holds for the other enum mappings.
 */
fun SdkTier.mapTier(): Tier = when (this) {
    SdkTier.BRONZE -> Tier.BRONZE
    SdkTier.SILVER -> Tier.SILVER
    SdkTier.GOLD -> Tier.GOLD
}

fun SdkNation.mapEvent(): Nation = Nation(
    id = id,
    name = name,
    image = image.toNationImage()
)

fun SdkRole.mapRole(): UserRole = when (this) {
    SdkRole.MODERATOR -> UserRole.MODERATOR
    SdkRole.AD_FREE -> UserRole.AD_FREE
    SdkRole.PREMIUM -> UserRole.PREMIUM
}

fun SdkLeague.mapSegment(): League = League(
    id = id,
    name = name,
    image = image.toIconUrlImageWrapper()
)

fun SdkRewardType.mapRewardType(): BoardType = when (this) {
    SdkRewardType.STREAK -> BoardType.STREAK
    SdkRewardType.XP -> BoardType.XP
    SdkRewardType.KARMA -> BoardType.KARMA
}

/**
 * Wraps the decimal text of the number, so 3 becomes ItemRarity("3").
 */
fun intToText(int: Int): ItemRarity = ItemRarity(int.toString())

fun SdkVoteType.mapTrend(): VoteType = when (this) {
    SdkVoteType.UP -> VoteType.UP
    SdkVoteType.DOWN -> VoteType.DOWN
}

fun SdkDirection.mapDirection(): TrendDirection = when (this) {
    SdkDirection.UP -> TrendDirection.UP
    SdkDirection.DOWN -> TrendDirection.DOWN
    SdkDirection.NO_CHANGE -> TrendDirection.NO_CHANGE
}

fun SdkClub.mapSubscription(): CardClub = CardClub(
    id = id,
    name = name,
    images = image.toIconUrlImageWrapper()
)
