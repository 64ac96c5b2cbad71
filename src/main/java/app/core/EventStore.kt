package app.core

/**
 * The Thunderstruck campaign for the screens: each call runs on the SDK's scope and reports
 * through the given callbacks on the main thread. A campaign that is over arrives as null.
 */
class EventStore private constructor(
    private val service: ThunderstruckService,
    private val collector: FlowCollector,
) {
    /** The menu entry of the game. */
    fun observe(
        gameId: Int,
        onResult: Sink<ThunderstruckEntry?>,
        onError: ErrorHandler?,
    ): PendingRequest = collector.collect(service.fetchEntries(gameId), onError, null, onResult)

    /** The campaign page of the game. */
    fun load(
        gameId: Int,
        onResult: Sink<ThunderstruckPage?>,
        onComplete: CompletionCallback?,
    ): PendingRequest = collector.collect(service.fetchPage(gameId), null, onComplete, onResult)

    companion object {
        fun create(service: ThunderstruckService, collector: FlowCollector): EventStore = EventStore(service, collector)
    }
}
