/*
 * Hosts a rewarded VAST video ad in an Activity built on BaseVastActivity. onCreate locks the
 * orientation, marks the shared AppState as in the foreground and active, and builds a
 * ViewControllerVast from the stored ad payload. It then starts the controller one second later
 * through startAd. If the payload is missing or any exception is thrown, it reports ERROR and
 * VIDEO_ERROR and finishes. onPause and onResume suspend and restart playback and the end card
 * countdowns, onDestroy tears down the controller, player, end card views and measurement session,
 * and the back key closes the ad only once the inherited canClose flag allows it.
 */
package com.melnoto.sdk.internal.vast.rewarded.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import com.melnoto.sdk.base.BaseVastActivity
import rtbcore.AdEvent
import rtbcore.AdEventListener
import rtbcore.AppState
import rtbcore.EndCardView
import rtbcore.EventTracker
import rtbcore.LogTag
import rtbcore.Logger
import rtbcore.VastAdCallback
import rtbcore.VastPlayerCallback
import rtbcore.VastVideoView
import rtbcore.VastViewListener
import rtbcore.VideoEndCardDialog
import rtbcore.VideoPlayerController
import rtbcore.VideoState
import rtbcore.ViewControllerVast
import java.util.LinkedList

/**
 * Passes itself to ViewControllerVast as both the Activity and the player and ad callbacks, so the
 * controller reports back through this one object.
 */
class VastRewardedActivity : BaseVastActivity(), VastPlayerCallback, VastAdCallback {
    /**
     * Read by onPause and onResume to decide whether playback should be paused, resumed or loaded,
     * and reset to false in onDestroy.
     */
    var adStarted = false
    /**
     * Set from the shared AppState.instance in onCreate; onPause, onResume and onDestroy
     * dereference it with !!, so they rely on onCreate having reached that assignment.
     */
    var appState: AppState? = null
    /**
     * Stays false unless the VAST response carries a non-empty extension, in which case it is
     * copied from the ad payload.
     */
    var rewardGranted = false
    var videoView: VastVideoView? = null

    // provides the class name as log tag
    val tagProvider: LogTag = LogTag { getTag() }
    // wrapper listener to handle events from the ViewControllerVast
    val viewListener = VastViewListener(this)
    // wrapper listener to handle events from the ViewControllerVast
    val adEventListener = AdEventListener(this)

    /**
     * This lifecycle method is called when the [VastRewardedActivity] is being created.
     * It sets up the [ViewControllerVast] for the ad and schedules its start.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Pins the requested orientation to whatever the device has at creation, so a later
        // rotation does not recreate the Activity in the middle of the ad.
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        }
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }

        // Set before super.onCreate so the flag is already true while the base class runs its own
        // creation.
        rewardedMode = true
        super.onCreate(savedInstanceState)

        appState = AppState.instance
        val state = appState!!
        // inForeground is a companion-level flag on AppState, while active belongs to the shared
        // instance; onDestroy clears both again.
        AppState.inForeground = true
        state.active = true


        try {

            // Both branches below end the same way on failure: without a payload, the listener
            // gets ERROR and then VIDEO_ERROR with progress 0, and the Activity finishes with
            // isClosing set so onPause skips its pause work.
            if (BaseVastActivity.getAdPayload() != null) {
                controller = ViewControllerVast(this, BaseVastActivity.getAdPayload(), this, this)
                controller!!.isRewarded = true
                // The controller is wired to the video view and both wrapper listeners before the
                // start is scheduled, so callbacks raised by start() already reach this Activity.
                controller!!.attachVideoView(videoView)
                controller!!.viewListener = viewListener
                controller!!.adEventListener = adEventListener
                loadingView!!.setVisibility(View.VISIBLE)
                val response = BaseVastActivity.currentResponse
                // When a cached response exists it is handed to the controller, and its ad icon is
                // shown only if both the ad and the icon are non-null.
                response?.let {
                    controller!!.response = it
                    it.ad?.icon?.let { icon -> showIcon(icon) }
                }
                // A payload that vanished since the first check yields false rather than a null
                // error.
                if (response?.extension != null) {
                    if (!TextUtils.isEmpty(response.extension?.content)) {
                        val payload = BaseVastActivity.getAdPayload()
                        rewardGranted = if (payload == null) false else payload.rewardGranted
                    }
                }

                // Posts the start onto the video view's message queue 1000 ms later, so start()
                // runs on the UI thread after onCreate has returned.
                this.videoView!!.postDelayed({ startAd(this) }, 1000L)
            } else {
                if (eventListener != null) {
                    val eventBundle: Bundle = Bundle()
                    eventListener!!.onEvent(AdEvent.ERROR)
                    eventBundle.putInt("rtbsdk_video_progress", 0)
                    eventListener!!.onEventWithData(AdEvent.VIDEO_ERROR, eventBundle)
                }
                isClosing = true
                finish()
            }
        } catch (e: Exception) {
            // Any exception during setup is logged (when ERROR logging is on) and handled exactly
            // like a missing payload.
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.log(Log.ERROR, Logger.format(tagProvider, "Error in onCreate(): " + e.message))
            }
            if (eventListener != null) {
                val eventBundle: Bundle = Bundle()
                eventListener!!.onEvent(AdEvent.ERROR)
                eventBundle.putInt("rtbsdk_video_progress", 0)
                eventListener!!.onEventWithData(AdEvent.VIDEO_ERROR, eventBundle)
            }
            isClosing = true
            finish()

        }
    }

    override fun onDestroy() {
        // Foreground and active flags are cleared before super.onDestroy, and only afterwards is
        // the controller torn down.
        val state = appState!!
        AppState.inForeground = false
        state.active = false
        super.onDestroy()

        val viewController = controller
        if (viewController != null) {
            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.format(viewController.destroyLogTag, "Ad will be destroyed"))
            }
            // Marking the controller inactive also stops onResume from resuming playback through
            // it.
            viewController.active = false
            if (viewController.expirationTimer != null) {
                if (Logger.isLoggable(Log.DEBUG)) {
                    Logger.log(Log.DEBUG, Logger.format(viewController.logTag, "Stop schedule expiration"))
                }
                // The expiration timer is cancelled and nulled so it cannot fire against a
                // destroyed controller.
                viewController.expirationTimer!!.cancel()
                viewController.expirationTimer = null
            }
            viewController.stopPlayback()
            viewController.status = 200
            viewController.detachViews()
            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.format(viewController.logTag, "Release ViewControllerVast"))
            }
            val player = viewController.player
            if (player != null) {
                if (player.mediaPlayer != null) {
                    // A RuntimeException from release() is only logged, so the remaining teardown
                    // still runs.
                    try {
                        player.mediaPlayer!!.release()
                    } catch (e: RuntimeException) {
                        if (Logger.isLoggable(Log.ERROR)) {
                            Logger.log(Log.ERROR, Logger.format(player.logTag, "Error releasing Acme video player"))
                        }
                    }
                }
                // A player still in INITIAL never played, so its tracking events are fired for the
                // "notUsed" event with the media URL before the player is marked released.
                if (player.state == VideoState.INITIAL) {
                    EventTracker.track(player.controller.activity, player.ad!!.trackingEvents, "notUsed", player.mediaUrl, true)
                }
                player.released = true
                if (player.progressTracker != null) {
                    player.progressTracker!!.stop()
                    player.progressTracker = null
                }
                if (player.quartileTracker != null) {
                    player.quartileTracker!!.stop()
                    player.quartileTracker = null
                }
                // Throws if the player has no end card; each end card view then has its close and
                // skip timers cancelled and its container and image removed, with the image
                // drawable cleared before the reference is dropped.
                val endCard = player.endCard!!
                val bottomView = endCard.bottomView
                if (bottomView != null) {
                    if (bottomView.closeTimer != null) {
                        bottomView.closeTimer!!.cancel()
                    }
                    if (bottomView.skipTimer != null) {
                        bottomView.skipTimer!!.cancel()
                    }
                    val container = bottomView.container
                    if (container != null) {
                        bottomView.removeView(container)
                        bottomView.container = null
                    }
                    val imageView = bottomView.imageView
                    if (imageView != null) {
                        bottomView.removeView(imageView)
                        bottomView.imageView!!.setImageDrawable(null)
                        bottomView.imageView = null
                    }
                }
                if (endCard.companionView != null) {
                    endCard.companionView!!
                }
                val topView = endCard.topView
                if (topView != null) {
                    if (topView.closeTimer != null) {
                        topView.closeTimer!!.cancel()
                    }
                    if (topView.skipTimer != null) {
                        topView.skipTimer!!.cancel()
                    }
                    val container = topView.container
                    if (container != null) {
                        topView.removeView(container)
                        topView.container = null
                    }
                    val imageView = topView.imageView
                    if (imageView != null) {
                        topView.removeView(imageView)
                        topView.imageView!!.setImageDrawable(null)
                        topView.imageView = null
                    }
                }
                // Queued callbacks and deferred state changes are discarded so nothing runs
                // against the released player, which is then unregistered and detached from the
                // controller.
                player.pendingCallbacks.clear()
                player.pendingStates.clear()
                player.registry!!.unregister(player, player.controller.activity)
                viewController.player = null
            }
            val omTracker = viewController.omTracker
            // A RuntimeException from finishing the measurement ad session is logged, and the
            // session is nulled either way.
            if (omTracker.adSession != null) {
                try {
                    omTracker.adSession!!.finish()
                } catch (e: RuntimeException) {
                    if (Logger.isLoggable(Log.ERROR)) {
                        Logger.log(Log.ERROR, Logger.format(omTracker.logTag, "Error stopping ad session: " + e.message))
                    }
                }
                omTracker.adSession = null
            }
            adStarted = false
        }

    }


    /**
     * The back key is consumed only when canClose is true; CLOSE is sent unless the Activity is
     * already finishing, so a repeated back press does not report it twice.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (canClose) {
                if (eventListener != null && !isFinishing()) {
                    eventListener!!.onEvent(AdEvent.CLOSE)
                }
                isClosing = true
                finish()
                return true
            }
            // While closing is not allowed, back is reported as unhandled and super.onKeyDown is
            // not called.
            return false
        } else {
            // Every other key goes through the default Activity handling.
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        // Skipped while closing, so an Activity finishing after an error or close does not pause
        // playback or timers.
        if (!isClosing) {
            appState!!
            AppState.inForeground = false
            if (controller != null) {
                if (adStarted) {
                    if (controller!!.videoLoaded) {
                        val player: VideoPlayerController? = controller!!.player
                        player?.let {

                            // A player still in INITIAL cannot be switched to PAUSE directly, so
                            // PAUSE is appended to the list pendingStates keeps under PLAY, inside
                            // a lock on the player. For example, the first pause creates [PAUSE],
                            // and a second pause before PLAY gives [PAUSE, PAUSE], because
                            // duplicates are not filtered.
                            if (it.state == VideoState.INITIAL) {
                                val stateToWaitFor: VideoState = VideoState.PAUSE
                                val triggerState: VideoState = VideoState.PLAY
                                synchronized(it) {
                                    if (it.pendingStates.containsKey(triggerState)
                                        && it.pendingStates.get(triggerState) != null
                                    ) {
                                        it.pendingStates.get(triggerState)!!
                                            .add(stateToWaitFor)
                                    } else {
                                        val list: MutableList<VideoState?> =
                                            LinkedList<VideoState?>()
                                        list.add(stateToWaitFor)

                                        it.pendingStates.put(triggerState, list)
                                    }
                                }
                            } else {
                                it.changeState(VideoState.PAUSE)
                            }

                            val endCard: VideoEndCardDialog = it.endCard!!
                            if (endCard.companionView != null) {
                                endCard.companionView!!
                            }
                            // Progress updates are cancelled in both cases, whether the pause was
                            // applied or deferred.
                            it.cancelProgressUpdates()
                        }
                    }
                }
                // End card timers are frozen independently of the video, since the end card may be
                // showing after playback ends.
                if (endCardShown) {
                    val viewController: ViewControllerVast = controller!!
                    if (Logger.isLoggable(Log.DEBUG)) {
                        Logger.log(Log.DEBUG, Logger.format(viewController.endCardLogTag, "pause End Card Timer"))
                    }
                    val player: VideoPlayerController? = viewController.player
                    player?.let {
                        val endCard: VideoEndCardDialog = it.endCard!!
                        val bottomView: EndCardView? = endCard.bottomView
                        if (bottomView != null) {
                            bottomView.closeTimer?.let {
                                if (!it.paused) {
                                    // Records the time left on the monotonic elapsedRealtime
                                    // clock. For example, with stopTimeInFuture 15000 and now
                                    // 12000, millisRemaining becomes 3000. The paused check keeps
                                    // a second onPause from recomputing it.
                                    it.millisRemaining = it.stopTimeInFuture - SystemClock.elapsedRealtime()
                                    it.paused = true
                                }
                            }
                            bottomView.skipTimer?.let {
                                if (!it.paused) {
                                    it.millisRemaining = it.stopTimeInFuture - SystemClock.elapsedRealtime()
                                    it.paused = true
                                }
                            }
                        }
                        val topView: EndCardView? = endCard.topView
                        if (topView != null) {
                            topView.closeTimer?.let {
                                if (!it.paused) {
                                    it.millisRemaining = it.stopTimeInFuture - SystemClock.elapsedRealtime()
                                    it.paused = true
                                }
                            }
                            topView.skipTimer?.let {
                                if (!it.paused) {
                                    it.millisRemaining = it.stopTimeInFuture - SystemClock.elapsedRealtime()
                                    it.paused = true
                                }
                            }
                        }
                    }
                }
            }
        }
        super.onPause()
    }

    /**
     * Runs even when isClosing is set, unlike onPause.
     */
    override fun onResume() {
        appState!!
        AppState.inForeground = true
        super.onResume()

        if (controller != null) {
            if (adStarted) {
                // If the video has loaded, playback resumes only while the controller is active.
                // Otherwise the loading view is hidden and loading is started again.
                if (controller!!.videoLoaded) {
                    val player: VideoPlayerController? = controller!!.player
                    player?.let {
                        if (controller!!.active) {
                            it.resumePlayback()
                        }
                    }
                } else {
                    loadingView!!.setVisibility(View.INVISIBLE)
                    controller!!.loadVideo()
                }
            }
            if (endCardShown) {
                val viewController: ViewControllerVast = controller!!
                if (Logger.isLoggable(Log.DEBUG)) {
                    Logger.log(Log.DEBUG, Logger.format(viewController.endCardLogTag, "resume End Card Timer"))
                }
                val player: VideoPlayerController? = viewController.player
                player?.let {
                    val endCard: VideoEndCardDialog = it.endCard!!
                    val bottomView: EndCardView? = endCard.bottomView
                    if (bottomView != null) {
                        bottomView.closeTimer?.let {
                            if (it.paused) {
                                // Rebuilds the deadline from the saved remainder. For example,
                                // 3000 ms left at now 40000 gives stopTimeInFuture 43000. Message
                                // 1 is then posted to the timer's handler so the countdown resumes
                                // ticking.
                                it.stopTimeInFuture = SystemClock.elapsedRealtime() + it.millisRemaining
                                it.paused = false
                                it.handler.sendMessage(it.handler.obtainMessage(1))
                            }
                        }
                        bottomView.skipTimer?.let {
                            if (it.paused) {
                                it.stopTimeInFuture = SystemClock.elapsedRealtime() + it.millisRemaining
                                it.paused = false
                                it.handler.sendMessage(it.handler.obtainMessage(1))
                            }
                        }
                    }
                    val topView: EndCardView? = endCard.topView
                    if (topView != null) {
                        topView.closeTimer?.let {
                            if (it.paused) {
                                it.stopTimeInFuture = SystemClock.elapsedRealtime() + it.millisRemaining
                                it.paused = false
                                it.handler.sendMessage(it.handler.obtainMessage(1))
                            }
                        }
                        topView.skipTimer?.let {
                            if (it.paused) {
                                it.stopTimeInFuture = SystemClock.elapsedRealtime() + it.millisRemaining
                                it.paused = false
                                it.handler.sendMessage(it.handler.obtainMessage(1))
                            }
                        }
                    }
                }
            }
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun getTag(): String = "VastRewardedActivity"

        @JvmStatic
        fun startAd(activity: VastRewardedActivity) {
            // Throws if controller is null; onCreate posts this only after assigning the
            // controller, and onDestroy leaves the controller field set.
            activity.controller!!.start()
        }
    }
}
