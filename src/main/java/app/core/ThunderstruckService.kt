/*
 * Fetches campaign entry and page data through ThunderstruckFetcher and turns the API responses
 * into Thunderstruck domain models. Both public methods go through campaignCall, which compares an
 * injectable clock with a fixed cutoff before it fetches anything. Before the cutoff, each fetch
 * result is mapped as it arrives: not-found errors become null, and every other result goes
 * through mapData with mapEntry or mapPage.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * clock returns milliseconds and defaults to currentTimeMs, so passing a fixed value places the
 * cutoff check at any chosen moment.
 */
class ThunderstruckService(
    private val fetcher: ThunderstruckFetcher,
    private val clock: () -> Long = ::currentTimeMs
) {

    companion object{
        // 2026-12-06T18:00:00Z; from then on the flows emit a single null instead of fetching
        private const val EN_SYSTEM_EPOCH_MS = 1_796_580_000_000L
    }

    fun fetchEntries(page: Int): Flow<ThunderstruckEntry?> =
        campaignCall(
            fetch = { fetcher.fetchEntries(page) },
            map = ::mapEntry
        )

    fun fetchPage(page: Int): Flow<ThunderstruckPage?> =
        campaignCall(
            fetch = { fetcher.fetchPage(page) },
            map = ::mapPage
        )

    /**
     * The cutoff check sits inside the flow builder, so it runs on each collection and not when
     * the flow is created; a flow built before the cutoff but collected after it emits only null
     * and never calls fetch.
     */
    private fun <T, R : Any> campaignCall(
        fetch: () -> Flow<ApiCallResult<T>>,
        map: (T) -> R
    ): Flow<R?> = flow {
        if (clock() >= EN_SYSTEM_EPOCH_MS) { emit(null); return@flow }

        // An error counts as not-found through either its error code or a 404 status, and it is
        // emitted as null instead of an error; all other results, other errors included, go
        // through mapData with the given mapper.
        emitAll(fetch().map { page ->
            when (page) {
                is ApiCallResult.Error -> if (page.code == ErrorCode.NOT_FOUND || page.status == 404) null
                else page.mapData(map)
                else -> page.mapData(map)
            }
        })
    }

    /**
     * A missing banner leaves the entry's banner null; a present banner has its image converted
     * through toImageModel.
     */
    private fun mapEntry(response: ThunderstruckEntryResponse) = ThunderstruckEntry(mapState(response.state),response.menuTitle,response.banner?.let { ThunderstruckBanner(it.title,it.message,it.shortMessage,it.shortestMessage, it.buttonText, it.image.toImageModel()) }
        )

    /**
     * State and hero are always mapped, while each other section stays null when the response
     * lacks it; every link in the page is converted through mapLink.
     */
    private fun mapPage(response: ThunderstruckApiResponse) = ThunderstruckPage(state = mapState(response.state),ThunderstruckHero(response.hero.eyebrow,response.hero.title,response.hero.intro,response.hero.tokenImage.toTokenImageModel(),response.hero.tokenImageAlt,response.hero.links.map{mapLink(it)}),
        announcement = response.announcement?.let { ThunderstruckAnnouncement(it.title,it.paragraphs,it.groups.map{ThunderstruckAnnouncementGroup(it.title,it.entries)},it.links.map { l -> mapLink(l) }) },
        timeline = response.timeline?.let { ThunderstruckTimeline(it.hereLabel,it.phases.map { ThunderstruckPhase(it.name,it.date,mapPhaseState(it.state)) }) },
        prizes = response.prizes?.let { ThunderstruckPrizes(it.title,it.draws.map { ThunderstruckDraw(it.name,it.date,it.description,it.prizes.map { ThunderstruckPrize(it.quantity,it.prize) },it.patternImages.map {it.toImageModel()} ) },mapLink(it.terms)) },
        video = response.video?.let{ ThunderstruckVideo(it.title,it.url,it.thumbnail)},
        badges = response.badges?.let{ ThunderstruckBadges(it.title,it.intro,it.progress?.let { ThunderstruckProgress(it.earned,it.total,it.text,mapLink(it.link))},it.badges.map { ThunderstruckBadge(it.name,it.description,it.icon.toIconModel(),it.completed) }) },
        howTo = response.howTo?.let { ThunderstruckHowTo(it.title,it.steps,it.signIn?.let { mapLink(it) },mapLink(it.terms)) },
        forum = response.forum?.let { ThunderstruckForum(it.title,it.description,it.image.toImageModel(),mapLink(it.link)) },
        signIn = response.signIn?.let { ThunderstruckSignIn(it.title,it.description,it.links.map { mapLink(it) }) },
    )
}
