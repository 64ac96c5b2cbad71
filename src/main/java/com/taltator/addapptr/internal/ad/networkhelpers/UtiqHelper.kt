/*
 * Fetches the Utiq adtechpass (the response's atid) and reports it through the callback as Success
 * or Error. Library presence, initialization and consent are checked first. Each failed check
 * reports an Error right away, before any timer exists. After that, a TIMEOUT timer is started and
 * fetchIdConnectData is called. Whichever of the timeout, the success callback or the failure
 * callback reports first is delivered, and the shared done flag makes later reports do nothing.
 */
package com.taltator.addapptr.internal.ad.networkhelpers

import com.taltator.addapptr.internal.module.ActionResult
import com.taltator.addapptr.internal.module.Timer
import com.utiq.utiqTech.main.Utiq

internal object UtiqHelper {

    private const val TIMEOUT = 1500L

    private var _hasUtiqLibrary: Boolean? = null
    private val hasUtiqLibrary: Boolean
        get() {
            if (_hasUtiqLibrary == null) {
                _hasUtiqLibrary =
                    try {
                        Class.forName(
                            "com.utiq.utiqTech.main.Utiq",
                            false,
                            UtiqHelper::class.java.classLoader
                        )
                        true
                    } catch (e: ClassNotFoundException) {
                        false
                    }
            }
            return _hasUtiqLibrary == true
        }

    fun fetchAdtechpass(result: (ActionResult<String>) -> Unit) {
        // Local flags shared by both notify functions and the SDK callbacks; once done is set,
        // further results are dropped.
        var done = false
        var timer: Timer? = null

        fun notifyFailure(message: String?) {
            // The timer is destroyed on every notification, even when a result was already
            // delivered, so the timeout is stopped after any outcome.
            timer?.destroy()
            if (!done) {
                done = true
                result(ActionResult.Error(message))
            }
        }

        fun notifySuccess(value: String) {
            timer?.destroy()
            if (!done) {
                done = true
                result(ActionResult.Success(value))
            }
        }

        // At this point timer is still null, so the destroy call inside notifyFailure does
        // nothing.
        if (!hasUtiqLibrary) {
            notifyFailure("Utiq library not available")
            return
        }

        // The Utiq status checks may throw. Any Throwable becomes an Error, with "Unknown error"
        // used when the message is null.
        try {
            if (!Utiq.isInitialized()) {
                notifyFailure("Utiq not initialized")
                return
            }
            if (!Utiq.isConsentAccepted()) {
                notifyFailure("Consent not accepted")
                return
            }
        } catch (t: Throwable) {
            notifyFailure("Error checking Utiq consent: ${t.message ?: "Unknown error"}")
            return
        }

        // The timer starts before the fetch, so the timeout covers the whole request, including a
        // callback that never arrives.
        timer = Timer(
            TIMEOUT,
            { notifyFailure("Timeout") },
            false,
            false,
        ).also { it.start() }


        try {
            Utiq.fetchIdConnectData(
                success = {
                    timer.destroy()
                    val adtechpass = it.atid
                    if (adtechpass != null) {
                        notifySuccess(adtechpass)
                    } else {
                        // A response without an atid counts as a failure, not as an empty success.
                        notifyFailure("Obtained response without adtechpass")
                    }
                },
                failure = {
                    notifyFailure(it.message)
                },
            )
        } catch (t: Throwable) {
            // A synchronous throw from fetchIdConnectData is reported here, and notifyFailure also
            // stops the already running timer.
            notifyFailure("Error fetching adtechpass: ${t.message ?: "Unknown error"}")
            return
        }
    }
}
