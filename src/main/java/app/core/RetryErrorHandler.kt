package app.core

/**
 * Takes requests of any response type, so one handler can serve every request.
 */
public interface RetryErrorHandler {

    /**
     * Called with the failed [request] and its [retryCount].
     */
    public fun onError(request: ApiRequest<*>, retryCount: Int)
}
