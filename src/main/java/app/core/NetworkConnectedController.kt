/*
 * Decides whether work that requires a connected network can run, based on the network state
 * reported by the tracker.
 */
package app.core

import android.os.Build

class NetworkConnectedController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override fun getConstraintId() = 7

    override fun matches(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED

    override fun isConstraintMet(value: NetworkState): Boolean {
        // From API 26 the connection must also be validated; older versions accept any connected
        // network.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            value.isConnected && value.isValidated
        } else {
            value.isConnected
        }
    }
}
