package app.core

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
}
