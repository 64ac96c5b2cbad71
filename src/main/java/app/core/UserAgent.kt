/*
 * Builds a user-agent string from ClientInfo, with the parenthesised details chosen by platform
 * and device type.
 */
package app.core

fun buildUserAgent(info: ClientInfo): String {
    val chunks: List<String> = when (info.platform) {
        Platform.ANDROID -> listOfNotNull(
            "Android ${info.osVersion}",
            when (info.deviceType) { DeviceType.PHONE -> "Mobile"; else -> null },
        )
        Platform.IOS -> when (info.deviceType) {
            DeviceType.PHONE -> listOf("iOS ${info.osVersion}", "iPhone", "Mobile")
            DeviceType.TABLET -> listOf("iOS ${info.osVersion}", "iPad")
        }
    }
    // An Android phone on osVersion 14 yields "(Android 14; Mobile)"; other Android device types
    // drop Mobile.
    return "ExampleApp/${info.sdkVersion} (${chunks.joinToString("; ")}) ExampleAppSDK/1.4.3"
}
