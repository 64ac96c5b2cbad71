/*
 * Converts AdPlacementSettings and AdRequestSettings to and from plain JSON-value maps with Moshi,
 * building a fresh Moshi instance on every call. The placement pair registers TCFVersionAdapter
 * and the request pair uses Moshi's built-in adapters only. Each function catches any Throwable,
 * logs it locally, reports it to SumoLogger when an instance exists, and returns a fallback (an
 * empty map or a default-constructed settings object) instead of rethrowing.
 */
package tv.melsadex.sdk

import com.squareup.moshi.Moshi
import java.util.HashMap
import tv.melsadex.sdk.utils.logger.MelsadexLog
import tv.melsadex.sdk.utils.sumologger.SumoLogger
import tv.melsadex.sdk.utils.userConsent.TCFVersionAdapter

internal object PublicSettingsSerializer {

    /**
     * The cast assumes the adapter writes a JSON object; if it writes anything else, the
     * ClassCastException lands in the catch and an empty map is returned.
     */
    fun adPlacementSettingsToMap(adPlacementSettings: AdPlacementSettings): Map<String, Any> {
        // The adapter set here must match mapToAdPlacementSettings so that a map written by one
        // function reads back through the other.
        val moshi = Moshi.Builder()
            .add(TCFVersionAdapter)
            .build()

        return try {
            val jsonAdapter = moshi.adapter(AdPlacementSettings::class.java)
            @Suppress("UNCHECKED_CAST")
            jsonAdapter.toJsonValue(adPlacementSettings) as Map<String, Any>
        } catch (exception: Throwable) {
            MelsadexLog.e(
                AdPlacementSettings.TAG,
                "Error while serializing AdPlacementSettings toMap()"
            )
            SumoLogger.getLatestInstance()?.sendError(
                "${AdPlacementSettings.TAG}.toMap",
                "Fail to serialize AdPlacementSettings",
                error = exception
            )
            // An empty map is the only sign of failure to the caller; the cause is visible only in
            // the logs.
            HashMap()
        }
    }

    fun mapToAdPlacementSettings(map: Map<String, Any>): AdPlacementSettings {
        val moshi = Moshi.Builder()
            .add(TCFVersionAdapter)
            .build()

        return try {
            // The !! turns a null adapter result into a NullPointerException, which the catch
            // below handles like any other parse error.
            moshi.adapter(AdPlacementSettings::class.java).nullSafe().fromJsonValue(map)!!
        } catch (exception: Throwable) {
            MelsadexLog.e(
                AdPlacementSettings.TAG,
                "${AdPlacementSettings.TAG} deserialization failed, taking DEFAULT instead.",
                exception
            )
            SumoLogger.getLatestInstance()?.sendError(
                "${AdPlacementSettings.TAG}.toMap",
                "Fail to deserialize AdPlacementSettings",
                error = exception
            )
            // Any map that fails to parse yields an all-default AdPlacementSettings, never a
            // partly filled one.
            AdPlacementSettings()
        }
    }

    fun adRequestSettingsToMap(adRequestSettings: AdRequestSettings): Map<String, Any> {
        // No custom adapter is registered, so every field of AdRequestSettings must be handled by
        // Moshi's built-in adapters.
        val moshi = Moshi.Builder()
            .build()

        return try {
            val jsonAdapter = moshi.adapter(AdRequestSettings::class.java)
            @Suppress("UNCHECKED_CAST")
            jsonAdapter.toJsonValue(adRequestSettings) as Map<String, Any>
        } catch (exception: Throwable) {
            MelsadexLog.e(
                AdRequestSettings.TAG,
                "Error while serializing AdRequestSettings toMap()"
            )
            SumoLogger.getLatestInstance()?.sendError(
                "${AdRequestSettings.TAG}.toMap",
                "Fail to serialize AdRequestSettings",
                error = exception
            )
            HashMap()
        }
    }

    fun mapToAdRequestSettings(map: Map<String, Any>): AdRequestSettings {
        val moshi = Moshi.Builder()
            .build()

        return try {
            // Uses the same null-to-exception pattern as mapToAdPlacementSettings, so a null
            // result also falls back to defaults.
            moshi.adapter(AdRequestSettings::class.java).nullSafe().fromJsonValue(map)!!
        } catch (exception: Throwable) {
            MelsadexLog.e(
                AdRequestSettings.TAG,
                "AdRequestSettings deserialization failed, taking DEFAULT instead.",
                exception
            )
            SumoLogger.getLatestInstance()?.sendError(
                error = exception,
                tags = AdRequestSettings.TAG,
                message = "AdRequestSettings deserialization error"
            )
            AdRequestSettings()
        }
    }
}
