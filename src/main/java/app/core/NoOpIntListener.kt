package app.core

/**
 * [IntListener] that ignores every value.
 */
class NoOpIntListener : IntListener {
    /**
     * Drops every value, for callers that need a listener but ignore updates.
     */
    override fun onValue(value: Int) {
        // No-op
    }
}
