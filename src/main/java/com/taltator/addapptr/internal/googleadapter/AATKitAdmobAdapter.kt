/*
 * Turns a server parameter string into a JSON config, builds an AATKitConfiguration from it,
 * starts AATKit once and then passes activity pause and resume on to AATKit. Two flags shared by
 * all methods hold the state. pause and resume do nothing until initializeIfNeeded has run with an
 * Activity, and paused keeps pause or resume from being sent twice in a row. destroy only clears
 * initialized, so the next initializeIfNeeded call builds and starts AATKit again.
 */
package com.taltator.addapptr.internal.googleadapter

import android.app.Activity
import android.app.Application
import android.content.Context

import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AATKitConfiguration

import org.json.JSONException
import org.json.JSONObject

/**
 * Keys read from the config JSON; each optional one is applied only when present with the expected
 * type.
 */
private const val PLACEMENT_NAME = "placementName"
private const val TEST_ID = "testId"
private const val PLATFORM = "platform"
private const val USE_DEBUG_SHAKE = "useDebugShake"
private const val INITIAL_RULES = "initialRules"
private const val SHOULD_CACHE_RULES = "shouldCacheRules"
private const val ALTERNATIVE_BUNDLE_ID = "alternativeBundleId"
private const val SHOULD_REPORT_USING_ALTERNATIVE_BUNDLE_ID = "shouldReportUsingAlternativeBundleId"
private const val DEFAULT_PLACEMENT_NAME_PREFIX = "Admob"
private const val VERSION = "1.0.0"

internal object AATKitAdmobAdapter {

    private var initialized = false
    private var paused = true

    // Returns the value for the key if it is present and of type T, otherwise null.
    private inline fun <reified T> getJSONParameter(json: JSONObject, key: String): T? {
        return if (json.has(key)) {
            val parameter = json.get(key)
            // The reified type check means a value of another JSON type, e.g. testId given as the
            // string "123", yields null and is skipped rather than converted.
            if (parameter is T) {
                return parameter
            } else {
                null
            }
        } else {
            null
        }
    }

    private fun createConfiguration(
        configJson: JSONObject,
        activity: Activity
    ): AATKitConfiguration {
        // The configuration is built on the Application, not the Activity; keys left out leave the
        // matching properties untouched.
        return AATKitConfiguration(activity.applicationContext as Application).apply {
            getJSONParameter<Int>(configJson, TEST_ID)?.let {
                testModeAccountId = it
            }
            getJSONParameter<String>(configJson, INITIAL_RULES)?.let {
                initialRules = it
            }
            getJSONParameter<Boolean>(configJson, SHOULD_CACHE_RULES)?.let {
                shouldCacheRules = it
            }
            getJSONParameter<String>(configJson, ALTERNATIVE_BUNDLE_ID)?.let {
                alternativeBundleId = it
            }
            getJSONParameter<Boolean>(configJson, SHOULD_REPORT_USING_ALTERNATIVE_BUNDLE_ID)?.let {
                shouldReportUsingAlternativeBundleId = it
            }
            getJSONParameter<Boolean>(configJson, USE_DEBUG_SHAKE)?.let {
                useDebugShake = it
            }
            getJSONParameter<String>(configJson, PLATFORM)?.let {
                platform = getPlatform(it)
            }
        }
    }

    private fun getPlatform(platform: String): AATKitConfiguration.Platform {
        // Matching ignores case, and any unrecognized name falls back to ANDROID.
        return when (platform.lowercase()) {
            "android" -> AATKitConfiguration.Platform.ANDROID
            "huawei" -> AATKitConfiguration.Platform.HUAWEI
            else -> AATKitConfiguration.Platform.ANDROID
        }
    }

    private fun isJson(json: String): Boolean {
        return try {
            JSONObject(json)
            true
        } catch (e: JSONException) {
            false
        }
    }

    /**
     * An empty parameter gives an empty placementName, text that parses as a JSON object is used
     * as-is, and anything else, e.g. "Banner1", becomes {"placementName":"Banner1"}.
     */
    fun createConfigJson(serverParameter: String): JSONObject {
        return if (serverParameter.isEmpty()) {
            JSONObject().put(PLACEMENT_NAME, "")
        } else if (isJson(serverParameter)) {
            JSONObject(serverParameter)
        } else {
            JSONObject().put(PLACEMENT_NAME, serverParameter)
        }
    }

    fun destroy() {
        initialized = false
    }

    fun getPlacementName(json: JSONObject, size: Any): String {
        val placementName = getJSONParameter<String>(json, PLACEMENT_NAME) ?: ""
        // A missing, non-string or empty placementName falls back to "Admob" followed by size's
        // string form.
        return placementName.ifEmpty { DEFAULT_PLACEMENT_NAME_PREFIX + size }
    }

    fun getSdkVersion(): String {
        return AATKit.getVersion()
    }

    fun getVersion(): String {
        return VERSION
    }

    fun initializeIfNeeded(configJson: JSONObject, context: Context) {
        if (initialized) {
            return
        }

        // A non-Activity context returns without setting initialized, so a later call with an
        // Activity can still start AATKit.
        if (context !is Activity) {
            return
        }

        val configuration = createConfiguration(configJson, context)
        AATKit.init(configuration)
        // Resume is sent right after init because the given activity is treated as running, which
        // is why paused becomes false here.
        AATKit.onActivityResume(context)
        paused = false
        initialized = true
    }

    fun pause(context: Context) {
        if (!initialized) {
            return
        }

        // Pause acts only when currently resumed and given an Activity, so pause and resume calls
        // to AATKit alternate.
        if (!paused && context is Activity) {
            AATKit.onActivityPause(context)
            paused = true
        }
    }

    fun resume(context: Context) {
        if (!initialized) {
            return
        }

        // The mirror of pause: acts only when currently paused and given an Activity.
        if (paused && context is Activity) {
            AATKit.onActivityResume(context)
            paused = false
        }
    }
}
