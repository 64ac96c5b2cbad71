package app.core

/**
 * A reward of a gallery set grade, an objective or the token store, by kind. A player reward is
 * shown as its card; the others by their image.
 */
sealed class Reward {
    abstract val name: String?
    abstract val description: String?
    abstract val isTradeable: Boolean?
    open val image: RewardImage? get() = null

    data class Player(
        val player: PlayerCard,
        val matchesLeft: Int?,
        val timeLeft: Int?,
        override val name: String?,
        override val description: String?,
        override val isTradeable: Boolean?,
    ) : Reward()

    data class Pack(
        val packType: Int?,
        val packId: Int?,
        override val image: RewardImage,
        override val name: String?,
        override val description: String?,
        override val isTradeable: Boolean?,
    ) : Reward()

    data class Evolution(
        val evolutionId: Int,
        override val image: RewardImage,
        override val name: String?,
        override val description: String?,
        override val isTradeable: Boolean?,
    ) : Reward()

    data class PlayerPick(
        val choicesId: Int,
        override val image: RewardImage,
        override val name: String?,
        override val description: String?,
        override val isTradeable: Boolean?,
    ) : Reward()

    data class Generic(
        override val image: RewardImage?,
        override val name: String?,
        override val description: String?,
        override val isTradeable: Boolean?,
    ) : Reward()
}
