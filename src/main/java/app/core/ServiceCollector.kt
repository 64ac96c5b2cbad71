package app.core

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import x.ErrorWrapper

/**
 * The constructor is private, so instances are only made through Factory.create.
 */
class ServiceCollector private constructor(
    private val service: PlayerReference,
    private val collector: DataCollector
) {
    companion object Factory {
        fun create(service: PlayerReference, collector: DataCollector): ServiceCollector {
            return ServiceCollector(service, collector)
        }
    }

    /**
     * Watches the card reference data of a year (key: its short year, e.g. "25") that the list
     * screens are built on. Each load hands [onResult] the banner to show, none while the data
     * loads; a failed request goes to [onFailure]. A key that is no year ("all") has no data of
     * its own and gets no banner at once.
     */
    fun subscribe(key: String, onResult: Sink<ErrorWrapper>, onFailure: FailureHandler): PendingRequest {
        val gameId = key.toIntOrNull()
        val banners = if (gameId == null) {
            flowOf(ErrorWrapper(null))
        } else {
            service.fetchRareType(gameId, null).map { ErrorWrapper(null) }
        }
        return collector.collect(banners, onFailure, null, onResult)
    }
}
