/*
 * Models a page response as immutable kotlinx.serialization data classes. The state and hero
 * sections are required, and every other top-level section may be null. All sections share one
 * Link type whose target is a sealed LinkTarget, so web URLs and in-app destinations decode
 * through one polymorphic discriminator. Image fields are marked @Contextual, so encoding or
 * decoding fails unless the serializers module in use supplies a serializer for Image.
 */
package app.core

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, a nullable section without a default value still needs its key in
 * the input, even when the value is null.
 */
@Serializable
data class ThunderstruckApiResponse(
    val state: State,
    val hero: Hero,
    val announcement: Announcement?,
    val timeline: Timeline?,
    val prizes: Prizes?,
    val video: Video?,
    val badges: Badges?,
    val howTo: HowTo?,
    val forum: Forum?,
    val signIn: SignIn?,
) {
    @Serializable
    data class Hero(
        val eyebrow: String,
        val title: String,
        val intro: String,
        @Contextual val tokenImage: Image<TokenIcon>,
        val tokenImageAlt: String,
        val links: List<Link>,
    )

    @Serializable
    data class Link(
        val text: String,
        val target: LinkTarget,
    )

    @Serializable
    sealed interface LinkTarget {
        @Serializable
        @SerialName("web")
        data class Web(
            val url: String,
        ) : LinkTarget

        @Serializable
        @SerialName("myAchievements")
        data object MyAchievements : LinkTarget

        @Serializable
        @SerialName("signIn")
        data object SignIn : LinkTarget

        @Serializable
        @SerialName("register")
        data object Register : LinkTarget
    }

    @Serializable
    data class Announcement(
        val title: String,
        val paragraphs: List<String>,
        val groups: List<Group>,
        val links: List<Link>,
    )

    @Serializable
    data class Group(
        val title: String,
        val entries: List<String>,
    )

    @Serializable
    data class Timeline(
        val hereLabel: String,
        val phases: List<Phase>,
    )

    @Serializable
    data class Phase(
        val name: String,
        val date: String,
        val state: PhaseState,
    )

    /**
     * Values decode from the lowercase names below, not the constant names. With default settings,
     * any other string fails decoding, because Phase.state has no default to fall back on.
     */
    @Serializable
    enum class PhaseState {
        @SerialName("done")
        DONE,

        @SerialName("current")
        CURRENT,

        @SerialName("upcoming")
        UPCOMING,
    }

    @Serializable
    data class Prizes(
        val title: String,
        val draws: List<Draw>,
        val terms: Link,
    )

    @Serializable
    data class Draw(
        val name: String,
        val date: String,
        val description: String,
        val prizes: List<Prize>,
        val patternImages: List<@Contextual Image<ImageFile>>,
    )

    @Serializable
    data class Prize(
        val quantity: String,
        val prize: String,
    )

    @Serializable
    data class Video(
        val title: String,
        val url: String,
        val thumbnail: String? = null,
    )

    @Serializable
    data class Badges(
        val title: String,
        val intro: String,
        val progress: Progress?,
        val badges: List<Badge>,
    )

    /**
     * The earned and total counts are taken as sent: nothing here checks them against each other
     * or against the badges list.
     */
    @Serializable
    data class Progress(
        val earned: Int,
        val total: Int,
        val text: String,
        val link: Link,
    )

    @Serializable
    data class Badge(
        val name: String,
        val description: String,
        @Contextual val icon: Image<AchievementIconImage>,
        val completed: Boolean,
    )

    @Serializable
    data class HowTo(
        val title: String,
        val steps: List<String>,
        val signIn: Link?,
        val terms: Link,
    )

    @Serializable
    data class Forum(
        val title: String,
        val description: String,
        @Contextual val image: Image<ImageFile>,
        val link: Link,
    )

    @Serializable
    data class SignIn(
        val title: String,
        val description: String,
        val links: List<Link>,
    )
}
