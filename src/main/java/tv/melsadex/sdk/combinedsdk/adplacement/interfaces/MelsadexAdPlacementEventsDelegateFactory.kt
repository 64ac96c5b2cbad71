/*
 * Builds event delegates that log each placement event at debug level as placement class name,
 * event and details, and then forward it to an optional custom handler.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.interfaces

import android.util.Log
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement

object MelsadexAdPlacementEventsDelegateFactory {

    private val TAG = "MelsadexEventsDelegate"

    fun create(logTag: String? = null, customHandler: ((placement: MelsadexAdPlacement<*, *>,  event: MelsadexAdPlacementEventName, details: Map<String, Any?>) -> Unit)? = null): MelsadexAdPlacementEventsDelegate {
        return MelsadexAdPlacementEventsDelegate { placement, event, details ->
            val finalLogTag = logTag ?: TAG
            val placementClassName = placement::class.simpleName

            Log.d(finalLogTag, "$placementClassName: $event: $details")
            // Logging runs first, so events are logged even with no handler, and a handler that
            // throws only does so after the log line is written.
            customHandler?.invoke(placement, event, details)
        }
    }
}
