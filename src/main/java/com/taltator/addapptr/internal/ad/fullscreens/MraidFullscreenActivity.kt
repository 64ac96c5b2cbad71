/*
 * Full-screen activity that shows the HTML from its launch intent in an MRAIDView, with a close
 * button overlaid in the top-right corner. onCreate reads the HTML and base-URL extras, and
 * onStart builds the view hierarchy once. The MRAID listener reports browser opens as an
 * app-scoped AdClicked broadcast. Back press, the close button, an MRAID close, and a return after
 * a browser open all go through finishActivity. finishActivity tears down the view, broadcasts
 * ActivityFinish and finishes. MraidFullscreen receives both broadcasts.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.RestrictTo

import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.Utils
import com.taltator.addapptr.mraid.MRAIDView
import com.taltator.addapptr.mraid.MRAIDViewListener
import com.taltator.addapptr.mraid.internal.MRAIDNativeFeatureManager
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

import java.util.ArrayList

/**
 * Manages MRAID interstitial ad.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class MraidFullscreenActivity : Activity() {
    private var htmlString: String? = null
    private var baseUrl: String? = null
    private var mraidView: MRAIDView? = null
    /**
     * Set when the creative opens a browser, so the next onResume, when the user comes back,
     * closes the ad.
     */
    private var shouldCloseAfterClick = false
    private fun createListener(): MRAIDViewListener {
        return object : MRAIDViewListener {
            override fun onResize(
                width: Int,
                height: Int,
                offsetX: Int,
                offsetY: Int,
            ): Boolean {
                return false
            }

            /**
             * Expand does nothing here because the view already matches the container's size.
             */
            override fun onExpand() {}
            override fun onClose() {
                finishActivity()
            }

            override fun onOpenBrowser() {
                val intent = Intent()
                // setPackage limits delivery to receivers in this app's package, which is how
                // MraidFullscreen's unexported receiver gets it.
                intent.action = AdClicked
                intent.setPackage(packageName)
                sendBroadcast(intent)
                shouldCloseAfterClick = true
            }

            override fun onFailedToLoad(reason: String) {
                if (Logger.isLoggable(Log.VERBOSE)) {
                    Logger.v(this@MraidFullscreenActivity, "MRAID view failed to load: $reason")
                }
            }

            override fun onLoaded() {
                if (Logger.isLoggable(Log.VERBOSE)) {
                    Logger.v(this@MraidFullscreenActivity, "MRAID view loaded")
                }
            }
        }
    }

    /**
     * A second call skips the view teardown, because mraidView is already null, but still sends
     * ActivityFinish and calls finish again.
     */
    private fun finishActivity() {
        if (this.mraidView != null) {
            (this.mraidView!!.parent as ViewGroup).removeView(this.mraidView)
            // The view is detached from its container before it is destroyed.
            this.mraidView!!.destroy()
        }
        this.mraidView = null
        val intent = Intent()
        intent.action = ActivityFinish
        intent.setPackage(packageName)
        sendBroadcast(intent)
        finish()
    }

    @Suppress("deprecation", "OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede setContentView, which onStart calls later.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val intent = intent
        htmlString = intent.getStringExtra(INTENT_HTML)
        baseUrl = intent.getStringExtra(INTENT_BASE_URL)
    }

    override fun onResume() {
        super.onResume()
        if (shouldCloseAfterClick) {
            finishActivity()
        }
    }

    @SuppressLint("RtlHardcoded", "SetJavaScriptEnabled")
    override fun onStart() {
        super.onStart()
        // onStart runs on each return to the foreground, and this check keeps the view and its ad
        // state from being rebuilt.
        if (mraidView != null) {
            return
        }
        val container = FrameLayout(this)
        // Inline video is the only native feature enabled for the creative.
        val features: MutableList<MRAIDNativeFeatureManager.Feature> = ArrayList()
        features.add(MRAIDNativeFeatureManager.Feature.INLINE_VIDEO)
        mraidView = MRAIDView(this, baseUrl, htmlString, features, createListener(), true)

        val closeButton = ImageView(this)
        closeButton.setImageDrawable(CloseDrawable())
        closeButton.setOnClickListener { finishActivity() }

        // -1 is MATCH_PARENT, so the MRAID view fills the container; the close button is added
        // afterwards and so draws on top of it.
        container.addView(mraidView, FrameLayout.LayoutParams(-1, -1))
        // The button is a CLOSE_BUTTON_SIZE-dp square converted to pixels for the screen density
        // and pinned to the top-right corner.
        container.addView(
            closeButton,
            FrameLayout.LayoutParams(
                Utils.convertDpToPixel(this, CLOSE_BUTTON_SIZE),
                Utils.convertDpToPixel(this, CLOSE_BUTTON_SIZE),
                Gravity.RIGHT or Gravity.TOP,
            ),
        )

        setContentView(container, FrameLayout.LayoutParams(-1, -1))
    }

    /**
     * Each touch is reported to DetectTouchUtils before normal dispatch, whose result is returned
     * unchanged.
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        DetectTouchUtils.activityOnTouch("com.taltator.addapptr", motionEvent)
        return super.dispatchTouchEvent(motionEvent)
    }

    companion object {
        /**
         * These keys and action strings are shared with MraidFullscreen, and both sides must use
         * the same values.
         */
        const val INTENT_HTML = "Intent_HTML"
        const val INTENT_BASE_URL = "Intent_base_URL"
        const val AdClicked = "MRAID_FULLSCREEN_AD_CLICKED"
        const val ActivityFinish = "MRAID_FULLSCREEN_ACTIVITY_FINISH"
        private const val CLOSE_BUTTON_SIZE = 44
    }
}
