/*
 * Converts SDK earn sources, sets, squads and currencies into UI models, turns API errors into
 * result states, and overlays per-user progress onto sections already built. applyProgress indexes
 * set and objective-group progress by id once, so each section finds its progress with a map
 * lookup rather than by scanning the lists. Sections without matching progress pass through
 * unchanged. Timestamps go through TimestampParser only when present, so a null expiry stays null.
 */
package app.core

object SbcMapper {
    fun applyProgress(
        sections: List<ChallengeSection>,
        progress: SbcProgress
    ): List<ChallengeSection> {
        // associateBy keeps the last entry for a duplicate id, so if two set progress records
        // share setId 5, the later one wins.
        val setProgress = progress.sets.associateBy { it.setId }
        val groupProgress = progress.objectiveGroups.associateBy { it.groupId }

        // The order and count of sections are preserved; only sections with matching progress are
        // replaced by copies.
        return sections.map { section ->
            when (section) {
                is ChallengeSection.SbcSet -> {
                    val p = setProgress[section.setId]
                    // Only the progress fields are replaced and the catalog fields stay from the
                    // original section; a null vote in the progress clears the section's vote,
                    // because p.vote?.toTokenStoreTrend() yields null.
                    if (p != null) {
                        section.copy(
                            completedChallenges = p.completedChallenges,
                            vote = p.vote?.toTokenStoreTrend(),
                            favorite = p.favorite
                        )
                    } else section
                }
                is ChallengeSection.ObjectiveGroup -> {
                    // Group ids are looked up in their own map, so a group and a set with the same
                    // number do not collide.
                    val p = groupProgress[section.groupId]
                    if (p != null) {
                        section.copy(
                            completedTasks = p.completedTasks,
                            allTasksCompleted = p.allTasksCompleted,
                            vote = p.vote?.toTokenStoreTrend()
                        )
                    } else section
                }
            }
        }
    }

    /**
     * The when covers both SDK subtypes, each mapped to its matching ChallengeSection; the field
     * names differ, such as endTime for groups against expires for sets, and upVotes/downVotes
     * against likes/dislikes.
     */
    fun toRowModel(data: SdkTokenStoreEarnSource): ChallengeSection {
        return when (data) {
            is SdkTokenStoreEarnSource.ObjectiveGroup -> {
                ChallengeSection.ObjectiveGroup(
                    groupId = data.groupId,
                    title = data.title,
                    subTitle = data.subTitle,
                    endTime = data.endTime?.let(TimestampParser::parse),
                    taskCount = data.taskCount,
                    rewards = data.rewards.map { reward ->
                        reward.mapAction()
                    },
                    upVotes = data.upVotes,
                    downVotes = data.downVotes,
                    new = data.new
                )
            }
            is SdkTokenStoreEarnSource.SbcSet -> {
                ChallengeSection.SbcSet(
                    setId = data.setId,
                    name = data.name,
                    description = data.description,
                    image = data.image.toIconUrlImageWrapper(),
                    challengeCount = data.challengeCount,
                    repeatable = data.repeatable,
                    expires = data.expires?.let(TimestampParser::parse),
                    squadPricePs = data.squadPricePs,
                    squadPricePc = data.squadPricePc,
                    rewards = data.rewards.map { reward ->
                        reward.mapAction()
                    },
                    likes = data.likes,
                    dislikes = data.dislikes,
                    new = data.new,
                    expiringSoon = data.expiringSoon
                )
            }
        }
    }


    /**
     * The two auth codes, NOT_LOGGED_IN and UNAUTHORIZED, become LoggedOut; every other code
     * becomes an Error carrying the code, message and details. The when has no else branch, so any
     * new ErrorCode value needs a branch here before this compiles.
     */
    fun toResultState(error: ApiCallResult.Error): ResultState {
        return when (error.code) {
            ErrorCode.NO_INTERNET -> {
                ResultState.Error(GameError.create(error.code, error.message, error.details))
            }
            ErrorCode.NOT_LOGGED_IN -> ResultState.LoggedOut
            ErrorCode.NOT_FOUND -> {
                ResultState.Error(
                    GameError.create(error.code, error.message, error.details)
                )
            }
            ErrorCode.BAD_REQUEST -> {
                ResultState.Error(
                    GameError.create(error.code, error.message, error.details)
                )
            }

            ErrorCode.UNAUTHORIZED -> ResultState.LoggedOut
            ErrorCode.SERVER_ERROR,
            ErrorCode.HTTP_ERROR,
            ErrorCode.TIMEOUT,
            ErrorCode.UNEXPECTED -> {
                ResultState.Error(
                    GameError.create(error.code, error.message, error.details)
                )
            }
        }
    }

    /**
     * Unlike toRowModel, the image may be null here, and rewards go through toObjectiveImageList
     * rather than mapAction.
     */
    fun toSetModel(data: SdkSet): SetModel {
        return SetModel(
            id = data.id,
            name = data.name,
            description = data.description,
            rewards = data.rewards.toObjectiveImageList(),
            challengeCount = data.challengeCount,
            likes = data.likes,
            expires = data.expires?.let(TimestampParser::parse),
            image = data.image?.toIconUrlImageWrapper(),
            squadPricePs = data.squadPricePs,
            squadPricePc = data.squadPricePc
        )
    }


    /**
     * The fields carry over by name; expires is parsed and each reward mapped.
     */
    fun toSquadModel(data: SdkSquad): TokenStorePurchase {
        return TokenStorePurchase(
            purchaseId = data.purchaseId,
            cost = data.cost,
            title = data.title,
            repeats = data.repeats,
            bundleId = data.bundleId,
            expires = data.expires?.let(TimestampParser::parse),
            rewards = data.rewards.map { reward -> reward.mapAction() }
        )
    }
    /**
     * Expiry and reset times are parsed only when present; the limits are copied as they are.
     */
    fun toCurrency(data: TokenStoreCurrency): TokenCurrency =
        TokenCurrency(id = data.id, name = data.name, image = data.image.toIconUrlImageWrapper(),
            expiresAt = data.expires?.let(TimestampParser::parse), resetsAt = data.resets?.let(TimestampParser::parse),
            weeklyLimit = data.weeklyLimit, totalLimit = data.totalLimit)

    /** A refused progress request: signed out for an auth failure, an API error otherwise. */
    fun toStatus(error: ApiCallResult.Error): EarnStatus = when (error.code) {
        // Unlike toResultState, the details are not passed to GameError.
        ErrorCode.NOT_LOGGED_IN, ErrorCode.UNAUTHORIZED -> EarnStatus.NoToken
        else -> EarnStatus.ApiError(GameError.create(error.code, error.message))
    }
}
