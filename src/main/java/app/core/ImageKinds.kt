/*
 * Wrappers for server image references, decoded with kotlinx.serialization as polymorphic sealed
 * types. The JSON names a concrete Success class, which carries one or more IconUrl fields; each
 * is read from plain text or from an object's "url". Kinds that hold a plain address skip the
 * wrapper and are IconUrl itself under other names.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * The kinds of server images. Each has one variant, Success, holding the image address; the
 * serial names are the type tags of the polymorphic JSON.
 */

@Serializable
@SerialName("renvevan.frontenddata.CardImage")
sealed class CardImage {
    /**
     * Success is the only subclass, so decoding a CardImage accepts only this tag. Its image field
     * has no default and must be present, and two instances with the same URL are equal.
     */
    @Serializable
    @SerialName("renvevan.frontenddata.CardImage.CardImageDontUseThisDirectly")
    data class Success(val image: IconUrl) : CardImage()
}

@Serializable
@SerialName("renvevan.frontenddata.CardImage3")
sealed class CardImage3 {
    @Serializable
    @SerialName("renvevan.frontenddata.CardImage3.CardImage3DontUseThisDirectly")
    data class Success(val image: IconUrl) : CardImage3()
}

@Serializable
@SerialName("renvevan.frontenddata.PlayerImage2")
sealed class PlayerImage2 {
    @Serializable
    @SerialName("renvevan.frontenddata.PlayerImage2.PlayerImage2DontUseThisDirectly")
    data class Success(val image: IconUrl) : PlayerImage2()
}

@Serializable
@SerialName("renvevan.frontenddata.SbcImage")
sealed class SbcImage {
    @Serializable
    @SerialName("renvevan.frontenddata.SbcImage.SbcImageDontUseThisDirectly")
    data class Success(val image: IconUrl) : SbcImage()
}

@Serializable
@SerialName("renvevan.frontenddata.ProfileImage")
sealed class ProfileImage {
    @Serializable
    @SerialName("renvevan.frontenddata.ProfileImage.ProfileImageDontUseThisDirectly")
    data class Success(val image: IconUrl) : ProfileImage()
}

@Serializable
@SerialName("renvevan.frontenddata.IndirectIconImage")
sealed class IndirectIconImage {
    @Serializable
    @SerialName("renvevan.frontenddata.IndirectIconImage.IndirectIconImageDontUseThisDirectly")
    data class Success(val image: IconUrl) : IndirectIconImage()
}

@Serializable
@SerialName("renvevan.frontenddata.RatingImage")
sealed class RatingImage {
    @Serializable
    @SerialName("renvevan.frontenddata.RatingImage.RatingImageDontUseThisDirectly")
    data class Success(val image: IconUrl) : RatingImage()
}

@Serializable
@SerialName("renvevan.frontenddata.HolographicAnimation")
sealed class HolographicAnimation {
    /**
     * Although this is an animation, its Success carries a single URL, like the still images.
     */
    @Serializable
    @SerialName("renvevan.frontenddata.HolographicAnimation.HolographicAnimationDontUseThisDirectly")
    data class Success(val image: IconUrl) : HolographicAnimation()
}

/**
 * A nation: the nation's image and its flag.
 */
@Serializable
@SerialName("renvevan.frontenddata.Image3")
sealed class Image3 {
    /**
     * Both image and flag are required, so a nation object that lacks either fails to decode.
     */
    @Serializable
    @SerialName("renvevan.frontenddata.Image3.Image3DontUseThisDirectly")
    data class Success(val image: IconUrl, val flag: IconUrl) : Image3()
}

/**
 * A club: its crest and the badge shown beside it.
 */
@Serializable
@SerialName("renvevan.frontenddata.ClubImage")
sealed class ClubImage {
    /**
     * club is a nested object that holds the image, not an IconUrl itself, so the JSON wraps the
     * crest URL as {"image": "c.png"}.
     */
    @Serializable
    @SerialName("renvevan.frontenddata.ClubImage.ClubImageDontUseThisDirectly")
    data class Success(val club: Crest, val clubInfo: IconUrl) : ClubImage()

    /**
     * Crest is a plain serializable class, not a polymorphic one, so it is read and written
     * without a type tag.
     */
    @Serializable
    data class Crest(val image: IconUrl)
}

/**
 * The images an objective can show; each kind has its own Success variant.
 */
@Serializable
@SerialName("renvevan.frontenddata.ObjectiveImage")
sealed interface ObjectiveImage

/**
 * This class implements the sealed ObjectiveImage, so a field of that interface type can decode to
 * this Success, as it can to the event, pack and squad variants.
 */
@Serializable
@SerialName("renvevan.frontenddata.CoachImage")
sealed class CoachImage : ObjectiveImage {
    @Serializable
    @SerialName("renvevan.frontenddata.CoachImage.CoachImageDontUseThisDirectly")
    data class Success(val image: IconUrl) : CoachImage()
}


@Serializable
@SerialName("renvevan.frontenddata.EventImage")
sealed class EventImage : ObjectiveImage {
    @Serializable
    @SerialName("renvevan.frontenddata.EventImage.EventImageDontUseThisDirectly")
    data class Success(val image: IconUrl) : EventImage()
}

@Serializable
@SerialName("renvevan.frontenddata.PackImage")
sealed class PackImage : ObjectiveImage {
    @Serializable
    @SerialName("renvevan.frontenddata.PackImage.PackImageDontUseThisDirectly")
    data class Success(val image: IconUrl) : PackImage()
}

@Serializable
@SerialName("renvevan.frontenddata.SquadImage")
sealed class SquadImage : ObjectiveImage {
    @Serializable
    @SerialName("renvevan.frontenddata.SquadImage.SquadImageDontUseThisDirectly")
    data class Success(val image: IconUrl) : SquadImage()
}

/* Kinds whose images are plain image addresses. */

typealias TokenIcon = IconUrl

typealias ImageFile = IconUrl

typealias CoinIcon = IconUrl

typealias ItemScoreIcon = IconUrl

typealias SbcIcon = IconUrl

/**
 * These are aliases, not new types, so they read and write exactly what IconUrl does and can be
 * passed wherever an IconUrl is expected.
 */
typealias ObjectiveIcon = IconUrl
