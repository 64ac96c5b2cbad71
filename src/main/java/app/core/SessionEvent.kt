package app.core

import org.json.JSONArray

/**
 * Describes an event within a session: name, timings, weight and optional notification ids.
 */
interface SessionEvent {
    val session: Session
    val name: String
    val sessionTime: Long
    val timestamp: Long
    val weight: Float
    val notificationIds: JSONArray?
}
