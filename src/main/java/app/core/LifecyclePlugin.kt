package app.core

/** Hands each request builder to the handler before the request pipeline continues. */
object LifecyclePlugin : HttpClientPlugin<suspend (HttpRequestBuilder, suspend () -> Unit) -> Unit> {
    override fun install(
        client: HttpClient,
        handler: suspend (HttpRequestBuilder, suspend () -> Unit) -> Unit,
    ) {
        // The handler receives proceed, so it can run code both before and after the rest of the
        // pipeline.
        client.requestPipeline.intercept(HttpRequestPipeline.Before) {
            handler(context, ::proceed)
        }
    }
}
