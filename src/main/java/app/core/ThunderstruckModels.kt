package app.core

/**
 * The Thunderstruck campaign as its screen and its menu entry show it, mapped from the API's
 * responses by ThunderstruckService.
 */

/** The menu entry: its badge style (null shows no badge), its title and the banner, if any. */
data class ThunderstruckEntry(
    val style: ThunderstruckBadgeStyle?,
    val label: String,
    val banner: ThunderstruckBanner?,
)

/** How the menu entry's badge is drawn. */
enum class ThunderstruckBadgeStyle {
    LIVE,
}

data class ThunderstruckBanner(
    val title: String,
    val message: String,
    val shortMessage: String,
    val shortestMessage: String,
    val buttonText: String,
    val image: ImageWrapper,
)

/** The campaign page; a section the server leaves out is null. */
data class ThunderstruckPage(
    val state: ThunderstruckBadgeStyle?,
    val hero: ThunderstruckHero,
    val announcement: ThunderstruckAnnouncement?,
    val timeline: ThunderstruckTimeline?,
    val prizes: ThunderstruckPrizes?,
    val video: ThunderstruckVideo?,
    val badges: ThunderstruckBadges?,
    val howTo: ThunderstruckHowTo?,
    val forum: ThunderstruckForum?,
    val signIn: ThunderstruckSignIn?,
)

data class ThunderstruckHero(
    val eyebrow: String,
    val title: String,
    val intro: String,
    val tokenImage: ImageWrapper,
    val tokenDescription: String,
    val links: List<ThunderstruckLink>,
)

data class ThunderstruckAnnouncement(
    val title: String,
    val paragraphs: List<String>,
    val groups: List<ThunderstruckAnnouncementGroup>,
    val links: List<ThunderstruckLink>,
)

data class ThunderstruckAnnouncementGroup(
    val title: String,
    val entries: List<String>,
)

data class ThunderstruckPhase(
    val name: String,
    val date: String,
    val status: PhaseStatus,
)

/** Where a phase of the campaign's timeline stands. */
enum class PhaseStatus {
    DONE,
    CURRENT,
    UPCOMING,
}

data class ThunderstruckPrizes(
    val title: String,
    val draws: List<ThunderstruckDraw>,
    val terms: ThunderstruckLink,
)

data class ThunderstruckDraw(
    val name: String,
    val date: String,
    val description: String,
    val prizes: List<ThunderstruckPrize>,
    val images: List<ImageWrapper>,
)

data class ThunderstruckPrize(
    val quantity: String,
    val prize: String,
)

data class ThunderstruckVideo(
    val title: String,
    val url: String,
    val thumbnailUrl: String?,
)

data class ThunderstruckBadges(
    val title: String,
    val intro: String,
    val progress: ThunderstruckProgress?,
    val badges: List<ThunderstruckBadge>,
)

/** The user's badges: current of max earned. */
data class ThunderstruckProgress(
    val current: Int,
    val max: Int,
    val title: String,
    val link: ThunderstruckLink,
)

data class ThunderstruckBadge(
    val name: String,
    val description: String,
    val icon: AchievementIconImageList,
    val isCompleted: Boolean,
)

data class ThunderstruckHowTo(
    val title: String,
    val steps: List<String>,
    val extraLink: ThunderstruckLink?,
    val terms: ThunderstruckLink,
)

data class ThunderstruckSignIn(
    val title: String,
    val description: String,
    val links: List<ThunderstruckLink>,
)

/** Where a link of the campaign page leads. */
sealed class LinkTarget {
    data class Url(val url: String) : LinkTarget()

    data object Account : LinkTarget()

    data object Login : LinkTarget()

    data object Register : LinkTarget()
}

/** The campaign's state as the server sends it. */
@kotlinx.serialization.Serializable
enum class State {
    @kotlinx.serialization.SerialName("live")
    LIVE,

    @kotlinx.serialization.SerialName("upcoming")
    UPCOMING,

    @kotlinx.serialization.SerialName("ended")
    ENDED,
}

typealias EntryState = State

typealias ImageData<T> = Asset<T>

/** A live campaign shows the live badge; any other state shows none. */
internal fun mapState(state: State): ThunderstruckBadgeStyle? =
    if (state == State.LIVE) ThunderstruckBadgeStyle.LIVE else null

internal fun mapPhaseState(state: ThunderstruckApiResponse.PhaseState): PhaseStatus = when (state) {
    ThunderstruckApiResponse.PhaseState.DONE -> PhaseStatus.DONE
    ThunderstruckApiResponse.PhaseState.CURRENT -> PhaseStatus.CURRENT
    ThunderstruckApiResponse.PhaseState.UPCOMING -> PhaseStatus.UPCOMING
}

internal fun mapLink(link: ThunderstruckApiResponse.Link): ThunderstruckLink = ThunderstruckLink(
    link.text,
    when (val target = link.target) {
        is ThunderstruckApiResponse.LinkTarget.Web -> LinkTarget.Url(target.url)
        ThunderstruckApiResponse.LinkTarget.MyAchievements -> LinkTarget.Account
        ThunderstruckApiResponse.LinkTarget.SignIn -> LinkTarget.Login
        ThunderstruckApiResponse.LinkTarget.Register -> LinkTarget.Register
    },
)

internal fun Asset<IconUrl>.toImageModel(): ImageWrapper = toIconUrlImageWrapper()

internal fun Asset<IconUrl>.toTokenImageModel(): ImageWrapper = toIconUrlImageWrapper()

internal fun Asset<AchievementIconImage>.toIconModel(): AchievementIconImageList = toAchievementIconImageList()

internal fun currentTimeMs(): Long = System.currentTimeMillis()
