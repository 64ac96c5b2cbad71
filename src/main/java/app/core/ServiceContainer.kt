package app.core

/**
 * Properties initialize top to bottom, so each store must be declared before the repository or
 * cache wrapper built from it.
 */
class ServiceContainer(
    httpExecutor: HttpExecutor,
    cache: HttpCache,
    unsupportedSdkVersionHandler: CardMarker,
    authTokenProvider: AuthTokenProvider,
    authRefusedHandler: AuthRefusedHandler
) {
  /**
   * Every API below shares this one client, so all requests use the same executor, token provider
   * and auth-refused handler.
   */
  private val authClient = ApiClient2(httpExecutor, authTokenProvider, authRefusedHandler)
  private val apiClient = HttpGuessPlayerFetcher(authClient)
  val userRepository = RoundRepository(apiClient)
  private val sessionApi = ApiClientHolder(authClient)
  val sessionRepository = SessionRepository(sessionApi)
  private val deviceApi = HttpApiService(authClient)
  val deviceRepository = DeviceRepository(deviceApi)
  private val profileStore = ProfileStore(authClient)
  /**
   * All cached stores wrap the same cache instance, and only the wrapper reaches the repository.
   */
  private val cachedProfileStore = CachedProfileStore(profileStore, cache)
  val profileRepository = PlayerReference(cachedProfileStore)
  private val settingsApi = LeaderboardsFetcher(authClient)
  val settingsRepository = SettingsRepository(settingsApi)
  private val feedStore = FeedStore(authClient)
  private val cachedFeedStore = CachedFeedStore(feedStore, cache)
  val feedRepository = TokenStoreService(cachedFeedStore, authTokenProvider)
  private val mediaStore = RemoteMediaStore(authClient)
  private val cachedMediaStore = CachedMediaStore(mediaStore, cache)
  val mediaRepository = MediaRepository(cachedMediaStore)
  private val searchStore = HttpGallerySetsFetcher(authClient)
  private val cachedSearchStore = CachedGallerySetsFetcher(searchStore, cache)
  val searchRepository = GallerySetsService(cachedSearchStore)
  private val pushApi = HttpCommentsFetcher(authClient)
  val pushRepository = CommentsService(pushApi)
  private val syncApi = SyncApi(authClient)
  val syncRepository = ThunderstruckService(syncApi)
}
