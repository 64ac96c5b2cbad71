/*
 * Turns leaderboard fetches into app data and hands that data to screen callbacks.
 * SettingsRepository maps each response flow from LeaderboardsFetcher through mapResponse into a
 * UserRanks list, a UserRanks or a BoardData. MediaStore passes those flows to a FlowCollector
 * with the callbacks and returns the PendingRequest that the collector gives back. Only create can
 * build a MediaStore.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The leaderboards: users found by name, the signed-in user's places, and boards.
 */
class SettingsRepository(private val fetcher: LeaderboardsFetcher) {

    /**
     * Each item goes through mapSummary in turn, so the list keeps the response's order and
     * length.
     */
    fun searchUsers(gameId: Int, name: String, limit: Int?, offset: Int?): Flow<List<UserRanks>> =
        fetcher.searchUsers(gameId, name, limit, offset).map { response ->
            mapResponse(response) { data -> data.items.map { it.mapSummary() } }
        }

    /**
     * The response's ranks block becomes a single UserRanks.
     */
    fun loadUserRanks(gameId: Int): Flow<UserRanks> =
        fetcher.fetchMyRanks(gameId).map { response -> mapResponse(response) { it.ranks.mapSummary() } }

    /**
     * BoardData keeps the response's type after mapRewardType, its items as summaries, and its
     * total unchanged.
     */
    fun loadBoard(gameId: Int, type: BoardType, limit: Int?, offset: Int?): Flow<BoardData> =
        fetcher.fetchBoard(gameId, type, limit, offset).map { response ->
            mapResponse(response) { data -> BoardData(data.type.mapRewardType(), data.items.map { it.mapSummary() }, data.total) }
        }
}

/**
 * The leaderboards for the screens: each call runs on the SDK's scope and reports through the
 * given callbacks on the main thread.
 */
class MediaStore private constructor(
    private val repository: SettingsRepository,
    private val collector: FlowCollector,
) {
    /** Searches shorter than this are not sent. */
    val minQueryLength: Int = 3

    /**
     * Here limit and offset are non-null, unlike in the repository. collect takes onError,
     * onComplete, then onResult, which differs from this method's own parameter order.
     */
    fun loadBoard(
        gameId: Int,
        type: BoardType,
        limit: Int,
        offset: Int,
        onResult: Sink<BoardData>,
        onError: ErrorHandler?,
        onComplete: CompletionCallback?,
    ): PendingRequest = collector.collect(repository.loadBoard(gameId, type, limit, offset), onError, onComplete, onResult)

    fun searchUsers(
        gameId: Int,
        query: String,
        limit: Int,
        offset: Int,
        onResult: Sink<List<UserRanks>>,
        onError: ErrorHandler?,
        onComplete: CompletionCallback?,
    ): PendingRequest = collector.collect(repository.searchUsers(gameId, query, limit, offset), onError, onComplete, onResult)

    fun loadUserRanks(
        gameId: Int,
        onResult: Sink<UserRanks>,
        onError: ErrorHandler?,
        onComplete: CompletionCallback?,
    ): PendingRequest = collector.collect(repository.loadUserRanks(gameId), onError, onComplete, onResult)

    companion object {
        // The constructor is private, so a MediaStore can only be built here.
        fun create(repository: SettingsRepository, collector: FlowCollector): MediaStore = MediaStore(repository, collector)
    }
}
