/*
 * Builds pending requests for combos or for results, and each entry point delegates down a chain
 * that ends in one service call whose request goes to the collector with the caller's callbacks.
 * The combo chain runs from createFlow through createFlowWithDefaults to createFlowWithTimeouts,
 * first filling in a null start callback and then fixed timeouts of 2000000 each. The results
 * chain runs from createResultsFlow to createResultsFlowWithCallbacks and passes no timeouts.
 */
package app.core

/**
 * Creates requests on a service and hands them to a collector.
 */
class ServiceCallFactory private constructor(
    private val service: ComboService,
    private val collector: RequestCollector
) {
    
    companion object {
        fun create(service: ComboService, collector: RequestCollector): ServiceCallFactory {
            return ServiceCallFactory(service, collector)
        }
    }
    
    fun createFlowWithTimeouts(
        combos: List<Combo>,
        first: Int,
        last: Int,
        connectTimeout: Long,
        readTimeout: Long,
        onEvent: Sink<ComboEvent>,
        onStart: StartCallback?,
        onCompletion: CompletionCallback?
    ): PendingRequest {
        val request = service.requestCombos(combos, first, last, connectTimeout, readTimeout)
        // The collector takes the callbacks in start, completion, event order, which differs from
        // this method's parameter order.
        return collector.collect(request, onStart, onCompletion, onEvent)
    }
    
    fun createFlow(
        combos: List<Combo>,
        first: Int,
        last: Int,
        onEvent: Sink<ComboEvent>,
        onCompletion: CompletionCallback
    ): PendingRequest {
        return createFlowWithDefaults(combos, first, last, onEvent, null, onCompletion)
    }
    
    fun createFlowWithDefaults(
        combos: List<Combo>,
        first: Int,
        last: Int,
        onEvent: Sink<ComboEvent>,
        onStart: StartCallback?,
        onCompletion: CompletionCallback?
    ): PendingRequest {
        // The named timeout arguments sit in their own positions, so the trailing positional
        // arguments still bind to onEvent, onStart and onCompletion.
        return createFlowWithTimeouts(
            combos, first, last,
            connectTimeout = 2000000L,
            readTimeout = 2000000L,
            onEvent, onStart, onCompletion
        )
    }
    
    fun createResultsFlow(
        first: Int,
        last: Int,
        onResult: Sink<ComboResult>,
        onCompletion: CompletionCallback
    ): PendingRequest {
        return createResultsFlowWithCallbacks(first, last, onResult, null, onCompletion)
    }
    
    fun createResultsFlowWithCallbacks(
        first: Int,
        last: Int,
        onResult: Sink<ComboResult>,
        onStart: StartCallback?,
        onCompletion: CompletionCallback?
    ): PendingRequest {
        val request = service.requestResults(first, last)
        return collector.collect(request, onStart, onCompletion, onResult)
    }
}
