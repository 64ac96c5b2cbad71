/*
 * Wraps a delegate fetcher factory so each fetcher it creates is paired with the loader's memory
 * cache and a key.
 */
package app.core

private class CacheKeyFetcherFactory(
    private val delegate: Fetcher.Factory<FetchData>,
) : Fetcher.Factory<FetchData> {
    override fun create(data: FetchData, options: Options, imageLoader: ImageLoader2): Fetcher? {
        val fetcher = delegate.create(data, options, imageLoader) ?: return null
        // If the loader has no memory cache, the delegate's fetcher is returned unwrapped.
        val memoryCache = imageLoader.memoryCache ?: return fetcher
        // The key falls back to data.toString() when the options carry no cache key.
        return CacheKeyFetcher(fetcher, memoryCache, options.cacheKey ?: data.toString())
    }
}
