/*
 * Issues paged token store requests for currencies, earn state and purchases, handing each API
 * call to the collector along with the result sink and handlers. Each load method is a shortcut
 * that passes no failure handler to its matching request method, so failures reach only the
 * completion handler if the collector reports them there.
 */
package app.core

class ItemRepository private constructor(
    private val api: TokenStoreService,
    private val executor: RequestCollector
) {
    
    companion object Factory {
        fun create(service: TokenStoreService, collector: RequestCollector): ItemRepository =
            ItemRepository(service, collector)
    }

    fun loadItems(page: Int, onResult: Sink<List<TokenCurrency>>, onCompletion: CompletionHandler): PendingRequest =
        requestItemsWithHandlers(page, onResult, null, onCompletion)

    /**
     * Argument order to collect is call, failure, completion, result; onFailure and onComplete may
     * be null.
     */
    fun requestItemsWithHandlers(page: Int, onResult: Sink<List<TokenCurrency>>, onFailure: FailureHandler?, onComplete: CompletionHandler?): PendingRequest =
        executor.collect(api.currencies(page), onFailure, onComplete, onResult)

    fun loadData(page: Int, pageSize: Int, onResult: Sink<EarnState>, onCompletion: CompletionHandler): PendingRequest =
        requestPageWithHandlers(page, pageSize, onResult, null, onCompletion)

    fun requestPageWithHandlers(page: Int, pageSize: Int, onResult: Sink<EarnState>, onFailure: FailureHandler?, onComplete: CompletionHandler?): PendingRequest =
        executor.collect(api.earn(page, pageSize), onFailure, onComplete, onResult)

    /**
     * Fetches the purchases endpoint with limit as its second argument.
     */
    fun loadHeader(page: Int, limit: Int, onResult: Sink<TokenStorePurchases>, onCompletion: CompletionHandler): PendingRequest =
        requestSummaryWithHandlers(page, limit, onResult, null, onCompletion)

    fun requestSummaryWithHandlers(page: Int, limit: Int, onResult: Sink<TokenStorePurchases>, onFailure: FailureHandler?, onComplete: CompletionHandler?): PendingRequest =
        executor.collect(api.purchases(page, limit), onFailure, onComplete, onResult)
}
