/*
 * Models the data for a small player card as a serializable sealed hierarchy, with one data class
 * per card layout, each with its own image, text and colour fields. Every layout extends the
 * sealed DontUseThisDirectly, which extends PlayerCardSmall, so polymorphic kotlinx.serialization
 * writes each card with its SerialName as the type discriminator and reads it back by that name.
 * Fields marked @Contextual need a serializer registered in the format's SerializersModule, or
 * encoding and decoding that card throw a SerializationException.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Changing any SerialName here changes the discriminator written and expected, so data already
 * stored under the old name no longer decodes to that class.
 */
@Serializable
@SerialName("renvevan.frontenddata.components.misc.PlayerCardSmall")
sealed class PlayerCardSmall {

    /**
     * This class is sealed and declares no members, so it cannot be created itself and is the one
     * direct subtype seen by an exhaustive when over PlayerCardSmall.
     */
    @Serializable
    @SerialName("renvevan.frontenddata.components.misc.PlayerCardSmall.DontUseThisDirectly")
    sealed class DontUseThisDirectly : PlayerCardSmall()

    /**
     * Club and league share one Either field here, and only its two image types are resolved
     * through the SerializersModule. Nullable fields such as rankIcon have no default, so the
     * input must still carry the key, possibly as null, unless the Json instance treats missing
     * nulls as null.
     */
    @Serializable
    @SerialName("renvevan.frontenddata.components.misc.PlayerCardSmall.Fut23")
    data class Fut23(
        val cardname: String,
        val playerImages: PlayerImages,
        @Contextual
        val nationImage: Image2<Image3>,
        val clubOrLeagueImg: Either<@Contextual Image2<ClubImage>, @Contextual Image2<IconUrl>>,
        @Contextual
        val cardImage: Image2<CardImage3>,
        val rating: String,
        @Contextual
        val rankIcon: Image2<RankIcon>?,
        val pos1: String,
        val cardTextColor: String,
        val ratingTextColor: String,
        val cardOverlayBaseColor: String?,
        val title: String,
        val loanData: LoanData?,
    ) : DontUseThisDirectly()


    @Serializable
    @SerialName("renvevan.frontenddata.components.misc.PlayerCardSmall.Fut24")
    data class Fut24(
        val cardname: String,
        val playerImages: PlayerImages,
        @Contextual
        val nationImage: Image2<Image3>,

        @Contextual
        val clubOrLeagueImg: Either<@Contextual Image2<ClubImage>, @Contextual Image2<IconUrl>>,
        @Contextual
        val cardImage: Image2<CardImage3>,
        val playStylePlus: Set<PlayStyle24>,
        val rating: String,
        @Contextual
        val rankIcon: Image2<RankIcon>?,
        val pos1: String,
        val skills: String,
        val weakFoot: String,
        val attackingWorkRate: String,
        val defensiveWorkRate: String,
        val foot: String,
        val cardTextColor: String,
        val ratingTextColor: String,
        val cardOverlayBaseColor: String?,
        val extraIconBackgroundColor: String?,
        val extraIconBorderColor: String?,
        val title: String,
        val loanData: LoanData?,
    ) : DontUseThisDirectly()


    /**
     * Club and league images become two separate required fields instead of one Either, so every
     * card of this layout needs both, and playStylePlus holds PlayStyleWrapper values.
     */
    @Serializable
    @SerialName("renvevan.frontenddata.components.misc.PlayerCardSmall.Fut25")
    data class Fut25(

        val cardname: String,
        val playerImages: PlayerImages,
        @Contextual
        val nationImage: Image2<Image3>,
        @Contextual
        val leagueImage: Image2<IconUrl>,
        @Contextual
        val clubImage: Image2<ClubImage>,
        @Contextual
        val cardImage: Image2<CardImage3>,
        val playStylePlus: Set<PlayStyleWrapper>,
        val rating: String,
        @Contextual
        val rankIcon: Image2<RankIcon>?,
        val pos1: String,
        val skills: String,
        val weakFoot: String,
        val attackingWorkRate: String,
        val defensiveWorkRate: String,
        val foot: String,
        val cardTextColor: String,
        val ratingTextColor: String,
        val cardOverlayBaseColor: String?,
        val extraIconBackgroundColor: String?,
        val extraIconBorderColor: String?,
        val title: String,
        val loanData: LoanData?,
    ) : DontUseThisDirectly()


    /**
     * Adds playercardEvolutionIndicator and renvevanRating, both nullable without defaults, so
     * decoding fails if either key is absent unless Json is set to treat missing nullable keys as
     * null.
     */
    @Serializable
    @SerialName("renvevan.frontenddata.components.misc.PlayerCardSmall.Fut26")
    data class Fut26(
        val cardname: String,
        val playerImages: PlayerImages,
        @Contextual
        val nationImage: Image2<Image3>,
        @Contextual
        val leagueImage: Image2<IconUrl>,
        @Contextual
        val clubImage: Image2<ClubImage>,
        @Contextual
        val cardImage: Image2<CardImage3>,
        val playStylePlus: Set<FutPlayStyleWrapper>,
        val rating: String,
        @Contextual
        val rankIcon: Image2<RankIcon>?,
        val pos1: String,
        val skills: String,
        val weakFoot: String,
        val attackingWorkRate: String,
        val defensiveWorkRate: String,
        val foot: String,
        val cardTextColor: String,
        val ratingTextColor: String,
        val cardOverlayBaseColor: String?,
        val extraIconBackgroundColor: String?,
        val extraIconBorderColor: String?,
        val title: String,
        val loanData: LoanData?,
        val playercardEvolutionIndicator: Boolean?,
        val renvevanRating: String?,
    ) : DontUseThisDirectly()


    /**
     * The last three fields are the only ones in the hierarchy with defaults: an input that omits
     * isHolographic, hasSignature or holographicAnimation decodes them as false, false and null,
     * and a Json encoder with encodeDefaults off skips them while they hold those values. Every
     * other field, itemScore included, must be present.
     */
    @Serializable
    @SerialName("renvevan.frontenddata.components.misc.PlayerCardSmall.Fut27")
    data class Fut27(
        val cardname: String,
        val playerImages: PlayerImages,
        @Contextual
        val nationImage: Image2<Image3>,
        @Contextual
        val leagueImage: Image2<IconUrl>,
        @Contextual
        val clubImage: Image2<ClubImage>,
        @Contextual
        val cardImage: Image2<CardImage3>,
        val playStylePlus: Set<PlayStyle27>,
        val rating: String,
        @Contextual
        val rankIcon: Image2<RankIcon>?,
        val pos1: String,
        val skills: String,
        val weakFoot: String,
        val attackingWorkRate: String,
        val defensiveWorkRate: String,
        val foot: String,
        val cardTextColor: String,
        val ratingTextColor: String,
        val cardOverlayBaseColor: String?,
        val extraIconBackgroundColor: String?,
        val extraIconBorderColor: String?,
        val title: String,
        val loanData: LoanData?,
        val playercardEvolutionIndicator: Boolean?,
        val renvevanRating: String?,
        val itemScore: String?,
        val isHolographic: Boolean = false,
        val hasSignature: Boolean = false,
        @Contextual
        val holographicAnimation: Image2<HolographicAnimation>? = null,
    ) : DontUseThisDirectly()
}
