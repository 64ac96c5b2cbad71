/*
 * Keys android.resource data by the data plus the configuration hash; every other scheme yields
 * null.
 */
package app.core

class ResourceCacheKeyFactory : CacheKeyFactory<FetchData> {
    override fun cacheKey(data: FetchData, options: Options): String? {
        return if (data.scheme == "android.resource") {
            "$data:${options.context.resources.configuration.hash()}"
        } else null
    }
}
