/*
 * Plain mutable record of in-app prompt state, where every field starts null or false.
 */
package app.core

internal class InAppMessageState {
    var currentPrompt: InAppPrompt? = null
    var inAppMessageIdShowing: String? = null
    var paused = false
    var lastTimeInAppDismissed: Long? = null
}
