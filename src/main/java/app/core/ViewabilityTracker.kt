/*
 * Tracks one placement's layout coordinates and text layout result in a state value that each
 * update replaces, and reports position or content changes to its owner. startObserving registers
 * a request whose lambdas read the current state only when the owner invokes them, and the drag
 * flow built in init reads coordinates through the same getter.
 */
package app.core

class ViewabilityTracker(
    private val placementId: Long,
    private val owner: ViewabilityOwner,
    private val startTime: Long,
    private var state: ViewabilityState = ViewabilityState.empty()
) : TrackerObserver {

    private var handle: ViewabilityHandle? = null
    private val flow: DragStateHolder
    override fun startObserving() {
        handle = owner.register(
            ViewabilityRequest(
                placementId,
                { getRequestConfig(this) },
                { getResponseConfig(this) }
            )
        )
    }

    fun onEvent(result: DragResult) {
        val session =
            owner
                .sessions()
                .get(placementId) ?: return

        if (session.isActive()) {
            session.onActive()
        } else {
            session.onInactive()
        }
    }

    override fun onStop() {
        // Clearing the handle makes a later stop or destroy call a no-op, so the handle is
        // unregistered at most once.
        handle?.let {
            owner.unregister(it)
            handle = null
        }
    }


    override fun onDestroy() {
        handle?.let {
            owner.unregister(it)
            handle = null
        }
    }

    init {
        flow =
            withCursorIcon(
                trackingTarget(owner, placementId) { getRequestConfig(this) },
                CursorIcon.standard(),
            )
    }

    fun getFlow(): DragStateHolder = flow


    // ── Public API ────────────────────────────────────────────────────────

    /** Stores new layout coordinates and notifies the owner of the position change. */
    fun updateRequest(coordinates: LayoutCoordinates) {
        state = state.copy(request = coordinates)
        owner.onPositionChanged(placementId)
    }

    /** Stores a new layout result, notifying the owner first when its text differs from the previous one. */
    fun updateResponse(result: TextLayoutResult) {
        val old = state.response
        // The first result never notifies because old is null; for example, text "a" then "b"
        // notifies, but "a" then "a" does not.
        if (old != null && old.input.text != result.input.text) {
            owner.onContentChanged(placementId)
        }
        state = state.copy(response = result)
    }


    private fun getRequestConfig(request: ViewabilityTracker): LayoutCoordinates? {
        return request.state.request
    }

    private fun getResponseConfig(request: ViewabilityTracker): TextLayoutResult? {
        return request.state.response
    }


}
