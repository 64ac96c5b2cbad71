/*
 * Holds the previous and current push subscription states and writes both into one JSON object
 * under the keys "previous" and "current".
 */
package app.core

import com.onesignal.user.subscriptions.PushSubscriptionState as Snapshot

import org.json.JSONException
import org.json.JSONObject

class StateChange(val previous: Snapshot, val current: Snapshot) {
    /**
     * A JSONException from either state's serialization propagates to the caller.
     */
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject =
        JSONObject()
            .put("previous", previous.toJSONObject())
            .put("current", current.toJSONObject())

}
