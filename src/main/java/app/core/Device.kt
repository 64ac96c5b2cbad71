package app.core

import android.os.Build

/**
 * The app and device a request comes from.
 */
data class Device(
    val appVersion: String,
    val platform: String = "android",
    val osVersion: String = Build.VERSION.RELEASE ?: "",
    val model: String = Build.MODEL ?: "",
)

/**
 * The headers that tell the server which app and device sent a request.
 */
fun deviceHeaders(device: Device): List<Pair<String, String>> = listOf(
    "X-App-Platform" to device.platform,
    "X-App-Version" to device.appVersion,
    "X-Os-Version" to device.osVersion,
    "X-Device-Model" to device.model,
)
