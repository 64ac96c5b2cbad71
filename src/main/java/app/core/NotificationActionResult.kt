/*
 * Pairs a notification with its click result, exposing both through the event interface and
 * serializing them into one JSON object under the keys notification and action.
 */
package app.core

import org.json.JSONObject

internal class NotificationActionResult(
    private val _notification: NotificationRecord,
    private val _result: ClickResultRecord
) : NotificationClickEvent {
    
    override val notification: NotificationContent get() = _notification
    override val result: ClickResult get() = _result
    
    fun toJSONObject(): JSONObject = JSONObject()
        .put("notification", _notification.toJSONObject())
        .put("action", _result.toJSONObject())
}
