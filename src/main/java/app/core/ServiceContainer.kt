/*
 * Wires one authenticated client into each HTTP fetcher, wraps some fetchers with the shared
 * HttpCache, and exposes the resulting repositories and services as public properties.
 */
package app.core

class ServiceContainer(
    httpExecutor: HttpExecutor,
    cache: HttpCache,
    unsupportedSdkVersionHandler: CardMarker,
    authTokenProvider: AuthTokenProvider,
    authRefusedHandler: AuthRefusedHandler
) {
  /**
   * Every fetcher below is built on this client, so all share the same token provider and refusal
   * handler.
   */
  private val authClient = ApiClient2(httpExecutor, authTokenProvider, authRefusedHandler)
  private val apiClient = HttpGuessThePlayerFetcher(authClient)
  val userRepository = RoundRepository(apiClient)
  private val profileStore = HttpRareTypesFetcher(authClient)
  /**
   * Profiles, feed and search go through cached wrappers over one shared HttpCache, while the
   * other fetchers are used without a cache.
   */
  private val cachedProfileStore = CachedRareTypesFetcher(profileStore, cache)
  val profileRepository = PlayerReference(cachedProfileStore)
  private val settingsApi = HttpLeaderboardsFetcher(authClient)
  val settingsRepository = SettingsRepository(settingsApi)
  private val feedStore = HttpTokenStoreFetcher(authClient)
  private val cachedFeedStore = CachedFeedStore(feedStore, cache)
  /**
   * The feed service gets the token provider directly as well as through the client.
   */
  val feedRepository = TokenStoreService(cachedFeedStore, authTokenProvider)
  private val searchStore = HttpGallerySetsFetcher(authClient)
  private val cachedSearchStore = CachedGallerySetsFetcher(searchStore, cache)
  val searchRepository = GallerySetsService(cachedSearchStore)
  private val pushApi = HttpCommentsFetcher(authClient)
  val pushRepository = CommentsService(pushApi)
  private val syncApi = SyncApi(authClient)
  val syncRepository = ThunderstruckService(syncApi)
}
