package app.core

/**
 * Only Factory.create can build instances, because the constructor is private.
 */
class ItemRepository private constructor(
    private val api: TokenStore,
    private val executor: RequestCollector
) {
    
    companion object Factory {
        fun create(service: TokenStore, collector: RequestCollector): ItemRepository =
            ItemRepository(service, collector)
    }

    /**
     * No failure handler is passed, so callers get only result and completion callbacks.
     */
    fun requestItems(page: Int, onResult: Sink<List<Item>>, onCompletion: CompletionHandler): PendingRequest =
        requestItemsWithHandlers(page, onResult, null, onCompletion)

    fun requestItemsWithHandlers(page: Int, onResult: Sink<List<Item>>, onFailure: FailureHandler?, onComplete: CompletionHandler?): PendingRequest =
        executor.execute(api.items(page), onFailure, onComplete, onResult)

    fun requestPage(page: Int, pageSize: Int, onResult: Sink<ItemPage>, onCompletion: CompletionHandler): PendingRequest =
        requestPageWithHandlers(page, pageSize, onResult, null, onCompletion)

    fun requestPageWithHandlers(page: Int, pageSize: Int, onResult: Sink<ItemPage>, onFailure: FailureHandler?, onComplete: CompletionHandler?): PendingRequest =
        executor.execute(api.page(page, pageSize), onFailure, onComplete, onResult)

    fun requestSummary(page: Int, limit: Int, onResult: Sink<ItemSummary>, onCompletion: CompletionHandler): PendingRequest =
        requestSummaryWithHandlers(page, limit, onResult, null, onCompletion)

    fun requestSummaryWithHandlers(page: Int, limit: Int, onResult: Sink<ItemSummary>, onFailure: FailureHandler?, onComplete: CompletionHandler?): PendingRequest =
        executor.execute(api.summary(page, limit), onFailure, onComplete, onResult)
}
