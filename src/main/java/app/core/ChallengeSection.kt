/*
 * Models challenge entries as a sealed hierarchy with two variants, objective groups and SbcSet
 * entries, so a when over ChallengeSection can be exhaustive. Every variant exposes a rewards
 * list. Per-user fields such as completion counts, vote and favorite default to null when they are
 * not supplied.
 */
package app.core

sealed class ChallengeSection {
    abstract val rewards: List<Reward>

    data class ObjectiveGroup(
        val groupId: Int,
        val title: String?,
        val subTitle: String?,
        val endTime: Timestamp?,
        val taskCount: Int,
        override val rewards: List<Reward>,
        val upVotes: Int,
        val downVotes: Int,
        val new: Boolean,
        val completedTasks: Int? = null,
        val allTasksCompleted: Boolean? = null,
        val vote: VoteType? = null,
    ) : ChallengeSection() {
        // Both variants expose an id. It is declared on each variant and not on the sealed base,
        // so a caller must narrow the type first.
        val id: Int get() = groupId

        // Mirrors the new field under an is-prefixed name.
        val isNew: Boolean get() = new
    }

    data class SbcSet(
        val setId: Int,
        val name: String,
        val description: String,
        val image: ChallengeImage,
        val challengeCount: Int,
        val repeatable: Boolean,
        val expires: Timestamp?,
        val squadPricePs: Int?,
        val squadPricePc: Int?,
        override val rewards: List<Reward>,
        val likes: Int,
        val dislikes: Int,
        val new: Boolean,
        val expiringSoon: Boolean,
        val completedChallenges: Int? = null,
        val vote: VoteType? = null,
        val favorite: Boolean? = null,
    ) : ChallengeSection() {
        /**
         * Aliases setId so this variant also offers the same id accessor as ObjectiveGroup.
         */
        val id: Int get() = setId

        val isNew: Boolean get() = new

        val isRepeatable: Boolean get() = repeatable

        val isExpiringSoon: Boolean get() = expiringSoon
    }
}
