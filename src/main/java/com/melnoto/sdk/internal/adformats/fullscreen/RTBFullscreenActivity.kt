package com.melnoto.sdk.internal.adformats.fullscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import com.melnoto.sdk.R
import rtbcore.AdView
import rtbcore.CloseTimerTask
import rtbcore.FullscreenEventListener
import rtbcore.ListUtils
import rtbcore.LogTag
import rtbcore.ViewListener
import java.util.Timer

/**
 * Container Activity for a fullscreen [AdView]. The AdView is inserted into the layout of
 * the Activity during initialization.
 */
class RTBFullscreenActivity : Activity() {
    var adView: AdView? = null
    var closeButton: Button? = null
    var closeButtonDelay = 0
    // Forces the native close button even if the creative uses a custom close button.
    var forceNativeCloseButton = false
    // provides the class name as log tag
    val tagProvider: LogTag = LogTag { getTag() }
    // wrapper listener to handle events from the AdView
    val viewListener: ViewListener = ViewListener(this)
    val adEventListener: FullscreenEventListener = FullscreenEventListener(this)
    private var closeTimer: Timer? = null
    /**
     * Lifecycle method called when the Activity is created.
     *
     * Instantiates an AdView, inserts it into the layout and schedules the native
     * close button if needed.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before any content is added, so this
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.rtbsdk_fullscreen_activity)
        val intent = intent
        // A delay of 0, which is also the default, means no native close button is ever scheduled.
        closeButtonDelay = intent.getIntExtra("Close_button_delay", 0)
        forceNativeCloseButton = intent.getBooleanExtra("Force_native_close_button", false)
        // adMarkup is shared static state and must be set before this Activity starts.
        // closeAndFinish clears it, so a later launch needs fresh markup.
        adView = AdView(this, adMarkup, ListUtils.listOf("inlineVideo"), viewListener, adEventListener)
        (findViewById<View>(R.id.bannerFrame) as FrameLayout).addView(adView, ViewGroup.LayoutParams(-1, -1))
        //Show the close button after the specified time, if the creative did not included a custom
        //close button.
        if (0 != closeButtonDelay) {
            //The native close button may also be forced.
            if ((null != adView && !adView!!.useCustomClose) || forceNativeCloseButton) {
                closeButton = findViewById<View>(R.id.closeButton) as Button?
                closeButton?.setVisibility(View.GONE)
                closeButton?.let { adView?.attachCloseButton(it) }
                // The delay is given in seconds. For example, a delay of 5 schedules the task
                // after 5000 ms on a Timer thread.
                closeTimer = Timer()
                closeTimer?.schedule(CloseTimerTask(this), closeButtonDelay * 1000L)
            }
        }
    }

    /**
     * Lifecycle method called when the user closes the Activity,
     * such as when the user presses the back key.
     */
    override fun onBackPressed() {
        closeAndFinish()
    }

    override fun onDestroy() {
        closeTimer?.cancel()
        closeTimer = null
        super.onDestroy()
    }

    /**
     * Broadcasts a message that the Ad has ended and closes the AdView and the Activity.
     */
    fun closeAndFinish() {
        RTBFullscreenActivity.adMarkup = ""
        if (adView != null) {
            (adView!!.getParent() as ViewGroup).removeView(adView)
            adView!!.releaseView()
        }
        adView = null
        val intent: Intent = Intent()
        // Listeners learn that the fullscreen ad ended through this action. It is sent before
        // finish().
        intent.setAction("MRAID_FULLSCREEN_ACTIVITY_FINISH")
        sendBroadcast(intent)
        finish()
    }

    /**
     * The View parameter matches the signature Android requires for a layout onClick handler.
     */
    fun closeAd(view: View?) {
        closeAndFinish()
    }

    companion object {
        var adMarkup: String = ""

        @JvmStatic
        fun getTag(): String = "RTBFullscreenActivity"
    }
}
