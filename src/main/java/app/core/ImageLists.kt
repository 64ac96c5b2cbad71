package app.core

/**
 * A player card's large card art. Instances come only from create.
 */
class LargeCardImage private constructor(private val image: SizedImage) : SizedImage by image {
    override fun equals(other: Any?): Boolean = other is LargeCardImage && other.image == image

    override fun hashCode(): Int = image.hashCode()

    companion object {
        fun create(image: SizedImage): LargeCardImage = LargeCardImage(image)
    }
}

/**
 * A player card's small card art. Instances come only from create.
 */
class SmallCardImage private constructor(private val image: SizedImage) : SizedImage by image {
    override fun equals(other: Any?): Boolean = other is SmallCardImage && other.image == image

    override fun hashCode(): Int = image.hashCode()

    companion object {
        fun create(image: SizedImage): SmallCardImage = SmallCardImage(image)
    }
}

/**
 * A player's picture. Instances come only from create.
 */
class PlayerImage private constructor(private val image: SizedImage) : SizedImage by image {
    override fun equals(other: Any?): Boolean = other is PlayerImage && other.image == image

    override fun hashCode(): Int = image.hashCode()

    companion object {
        fun create(image: SizedImage): PlayerImage = PlayerImage(image)
    }
}

/**
 * An objective's images. Instances come only from create.
 */
class ObjectiveImageList private constructor(private val image: SizedImage) : SizedImage by image {
    override fun equals(other: Any?): Boolean = other is ObjectiveImageList && other.image == image

    override fun hashCode(): Int = image.hashCode()

    companion object {
        fun create(image: SizedImage): ObjectiveImageList = ObjectiveImageList(image)
    }
}

/**
 * An SBC's images. Instances come only from create.
 */
class SbcImageList private constructor(private val image: SizedImage) : SizedImage by image {
    override fun equals(other: Any?): Boolean = other is SbcImageList && other.image == image

    override fun hashCode(): Int = image.hashCode()

    companion object {
        fun create(image: SizedImage): SbcImageList = SbcImageList(image)
    }
}

/**
 * An achievement's icons. Instances come only from create.
 */
class AchievementIconImageList private constructor(private val image: SizedImage) : SizedImage by image {
    override fun equals(other: Any?): Boolean = other is AchievementIconImageList && other.image == image

    override fun hashCode(): Int = image.hashCode()

    companion object {
        fun create(image: SizedImage): AchievementIconImageList = AchievementIconImageList(image)
    }
}

/**
 * Icons given through another image. Instances come only from create.
 */
class IndirectIconImageList private constructor(private val image: SizedImage) : SizedImage by image {
    override fun equals(other: Any?): Boolean = other is IndirectIconImageList && other.image == image

    override fun hashCode(): Int = image.hashCode()

    companion object {
        fun create(image: SizedImage): IndirectIconImageList = IndirectIconImageList(image)
    }
}

/**
 * A rating's badge images. Instances come only from create.
 */
class RatingImageList private constructor(private val image: SizedImage) : SizedImage by image {
    override fun equals(other: Any?): Boolean = other is RatingImageList && other.image == image

    override fun hashCode(): Int = image.hashCode()

    companion object {
        fun create(image: SizedImage): RatingImageList = RatingImageList(image)
    }
}

/**
 * A nation's flags with its image. Instances come only from create.
 */
class NationFlags private constructor(private val flags: SizedImage, val image: IconUrl) : SizedImage by flags {
    companion object {
        fun create(flags: SizedImage, image: IconUrl): NationFlags = NationFlags(flags, image)
    }
}

/**
 * A club's crests with the badge beside them. Instances come only from create.
 */
class ClubCrests private constructor(private val crests: SizedImage, val badge: IconUrl) : SizedImage by crests {
    companion object {
        fun create(crests: SizedImage, badge: IconUrl): ClubCrests = ClubCrests(crests, badge)
    }
}
