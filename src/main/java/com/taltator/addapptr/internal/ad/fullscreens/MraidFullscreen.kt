/*
 * Keeps an ad creative wrapped in an HTML page and, when shown, launches MraidFullscreenActivity
 * to display it, learning of clicks and finish through that activity's broadcasts. A subclass
 * calls onAdLoaded once a creative arrives, which stores the HTML and base URL and reports loaded.
 * showInternal then registers a broadcast receiver on the current activity, reports pause and
 * shown, and starts the activity with the HTML in its extras. The receiver is unregistered on the
 * first click or finish broadcast, or on unload, and a null broadcastReceiver marks it as gone.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log

import androidx.annotation.RestrictTo

import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.module.Logger
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils

/**
 * Handles creation and communication of MRAID interstitial ad.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal abstract class MraidFullscreen : FullscreenAd() {
    /**
     * The activity the receiver was registered on; unregistering must go through the same context.
     */
    private var adShowingActivity: Activity? = null
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Set by onAdLoaded; if showInternal runs first, the activity is started with a null HTML
     * extra.
     */
    private var finalHtml: String? = null
    private var baseUrl: String? = null

    private fun createBroadcastReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                // A null broadcastReceiver means unregistering already happened, so broadcasts
                // still arriving are ignored.
                if (broadcastReceiver != null && intent.action != null) {
                    if (intent.action == MraidFullscreenActivity.AdClicked) {
                        // Unregistering on the first click means later clicks and the finish
                        // broadcast are not delivered, so a click is reported once per show.
                        tryUnregisterReceiver()
                        notifyListenerThatAdWasClicked()
                    } else if (intent.action == MraidFullscreenActivity.ActivityFinish) {
                        tryUnregisterReceiver()
                    }
                }
            }
        }
    }

    /**
     * The IllegalArgumentException catch lets this run repeatedly, for example from the receiver
     * and then from unloadInternal. broadcastReceiver is cleared even when no activity is set.
     */
    private fun tryUnregisterReceiver() {
        if (adShowingActivity != null && broadcastReceiver != null) {
            try {
                adShowingActivity!!.unregisterReceiver(broadcastReceiver)
            } catch (exception: IllegalArgumentException) {
                // You are trying to UnregisterReceiver that hasn't been registered before!
                if (Logger.isLoggable(Log.WARN)) {
                    Logger.w(this, "Broadcast receiver already unregistered!")
                }
            }
        }
        broadcastReceiver = null
    }

    fun onAdLoaded(
        creative: String,
        baseUrl: String?,
    ) {
        // The viewport meta fixes scale at 1.0 and disables user zoom, and zero body margin and
        // padding let the creative reach the edges.
        finalHtml =
            "<html><head><meta name='viewport' content='initial-scale=1.0 user-scalable=no'>" +
                "<style>body {margin:0; padding:0;}</style></head><body><center>$creative</center></body></html>"
        this.baseUrl = baseUrl

        notifyListenerThatAdWasLoaded()
    }

    override fun showInternal(): Boolean {
        broadcastReceiver = createBroadcastReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(MraidFullscreenActivity.AdClicked)
        intentFilter.addAction(MraidFullscreenActivity.ActivityFinish)
        adShowingActivity = activity
        // From API 33 (TIRAMISU), RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; the
        // activity's broadcasts are limited to this package by setPackage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            adShowingActivity!!.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            adShowingActivity!!.registerReceiver(broadcastReceiver, intentFilter)
        }

        notifyListenerPauseForAd()
        notifyListenerThatAdIsShown()

        // The extra keys must match what MraidFullscreenActivity.onCreate reads.
        val intent = Intent(adShowingActivity, MraidFullscreenActivity::class.java)
        intent.putExtra(MraidFullscreenActivity.INTENT_HTML, finalHtml)
        intent.putExtra(MraidFullscreenActivity.INTENT_BASE_URL, baseUrl)
        if (adShowingActivity != null) {
            // The launch intent goes to the SafeDK brand-safety utility before the activity
            // starts.
            BrandSafetyUtils.detectAdClick(intent, "com.taltator.addapptr")
            adShowingActivity!!.startActivity(intent)
        }
        // Returns true on every path; no failure is reported from here.
        return true
    }

    public override fun unloadInternal() {
        // Drops the receiver and activity reference but keeps finalHtml and baseUrl.
        tryUnregisterReceiver()
        adShowingActivity = null
    }
}
