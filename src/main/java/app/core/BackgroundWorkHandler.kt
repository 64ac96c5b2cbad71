/*
 * Contract for running background services, cancelling them, and flagging job rescheduling.
 */
package app.core

interface BackgroundWorkHandler {
    suspend fun runBackgroundServices()
    fun cancelRunBackgroundServices(): Boolean
    var needsJobReschedule: Boolean
}
