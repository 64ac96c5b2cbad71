/*
 * Builds a set of stores over the repositories of one ServiceContainer and gives them one
 * coroutine scope and one error callback. The six store fields are created eagerly at
 * construction, and every one of them receives the same callbackBridge. newSession and createStore
 * build a new object on each call. cancel ends the shared scope, so a session created after it
 * receives a parent context whose job is already cancelled.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The constructor is private, so instances come only from Factory.create.
 */
class RenvevanSdkStores private constructor(
    private val sdk: ServiceContainer,
    private val errorHandler: ChangeListener2,
    private val connectivity: () -> Boolean,
) {
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings, and
     * Dispatchers.IO runs the work off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val callbackBridge = FlowCollector(scope, errorHandler)

    /**
     * Property initializers run top-down, so scope and callbackBridge must stay declared above
     * these store fields.
     */
    @JvmField val filters: ServiceCollector = ServiceCollector.create(sdk.profileRepository, callbackBridge)
    @JvmField val rankings: MediaStore = MediaStore.create(sdk.settingsRepository, callbackBridge)
    @JvmField val repository: ItemRepository = ItemRepository.create(sdk.feedRepository, callbackBridge)
    @JvmField val gallerySets: QueryRunner = QueryRunner.create(sdk.searchRepository, callbackBridge)
    @JvmField val comments: CommentRepository = CommentRepository.create(sdk.pushRepository, callbackBridge)
    @JvmField val eventStore: EventStore = EventStore.create(sdk.syncRepository, callbackBridge)

    fun cancel() {
        scope.cancel()
    }

    /**
     * sdkPlayerId is passed as roundIndex, and the game receives the scope's context as its
     * parent.
     */
    fun newSession(sdkPlayerId: Int): GuessThePlayerGame =
        GuessThePlayerGame.create(
            rounds = sdk.userRepository,
            reference = sdk.profileRepository,
            roundIndex = sdkPlayerId,
            parentContext = scope.coroutineContext,
            isConnected = connectivity,
            errorListener = errorHandler,
        )

    fun createStore(sdkPlayerId: Int): CardExtras =
        createCardExtras(
            profileRepository = sdk.profileRepository,
            sdkPlayerId = sdkPlayerId,
            callbackBridge = callbackBridge,
        )

    /**
     * create only forwards its arguments, with onError becoming errorHandler and isConnected
     * becoming connectivity.
     */
    companion object Factory {
        fun create(
            sdk: ServiceContainer,
            onError: ChangeListener2,
            isConnected: () -> Boolean,
        ): RenvevanSdkStores = RenvevanSdkStores(sdk, onError, isConnected)
    }
}
