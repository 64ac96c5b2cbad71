/*
 * Plays one VAST ad's chosen media file on a player taken from the provider, and turns that
 * player's callbacks into VastPlayerListener events. loadAd preloads the file's URL on an IO
 * coroutine and reports onLoaded once. play then binds a player to the texture view and registers
 * this object for its callbacks, and release hands the player back to the provider. While the ad
 * plays, a main-scope job polls for progress every 200 ms. The cached position, duration, volume
 * and play-when-ready flag outlive each player, so a newly acquired one picks up where the last
 * one stopped.
 */
package com.valtator.render

import android.graphics.Matrix
import android.util.Log
import android.view.TextureView
import android.view.View
import core.Logger
import com.valtator.render.VastError
import core.VastPlayerListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.core.ab9
import app.core.ha9
import app.core.ky3
import app.core.ls7
import app.core.zce

class VastExoPlayerVideoPlayer constructor(
    val auctionId: String,
    val textureView: TextureView,
    val provider: VideoAdRenderer.PlayerProvider,
    val mediaInfo: VastModel,
    val streamingTarget: Int,
    val callbacks: MutableList<VastPlayerListener> = mutableListOf(),
) : ab9.d {
    private val transformMatrix = Matrix()

    /**
     * Flattens every creative's media files into one list, skipping creatives that have none, then
     * orders the list with sortByStreamingAndTarget. The first entry is the file that gets loaded
     * and played, and a null anywhere in the chain yields an empty list.
     */
    val mediaFiles by lazy {
        mediaInfo.ad?.inLine?.creatives?.creative?.filter { !it.mediaFiles.isNullOrEmpty() }.orEmpty().flatMap { it.mediaFiles.orEmpty() }.sortByStreamingAndTarget(streamingTarget)
    }

    /**
     * Built once from the first media file URL and the auction id, so play always compares against
     * this same instance when deciding whether a player still needs setting up.
     */
    val mediaItem by lazy {
        ls7.c().g(mediaFiles.firstOrNull()?.url).c(auctionId).a()
    }

    private var player: ky3? = null
    val scope = MainScope()
    /**
     * Set on the first playing callback, so that every later one counts as a resume.
     */
    private var started = false
    /**
     * True from loadAd until onLoaded fires, which happens on whichever comes first: the preload
     * finishing or the ready state. This keeps onLoaded to one report per load.
     */
    var isLoading = false
    private var playWhenReady = false
    /**
     * Cached from the player by getReadyPlayer, and reused by play to seek a newly acquired player
     * back to where playback stopped.
     */
    private var position = 0L
    // The player's marker for an unset time
    private var duration = -9223372036854775807L
    private var vastUrl: String? = null
    private var volumePercent = 0
    private var loadJob: Job? = null
    private var pollJob: Job? = null
    private var videoSize: zce? = null

    /**
     * Returns the player only once its duration is known, and refreshes the cached position and
     * duration as a side effect; callers mostly call it for that refresh.
     */
    private fun getReadyPlayer() = player?.takeIf {
        it.duration != -9223372036854775807L
    }?.also {
        position = it.currentPosition
        duration = it.duration
    }

    // Player states: 2 buffering, 3 ready, 4 ended
    override fun q(state: Int) = when (state) {
        3 -> {
            // onLoaded fires only if the preload has not already reported it. Clearing isLoading
            // afterwards stops the completion in loadAd from reporting it a second time.
            if (isLoading) callbacks.forEach {
                it.onLoaded(mediaInfo)
            }
            isLoading = false
        }
        2 -> callbacks.forEach {
            it.onBuffering(mediaInfo)
        }
        4 -> callbacks.forEach {
            it.onCompleted(mediaInfo)
        }
        else -> Unit
    }

    override fun B(volume: Float) {
        if (scope.isActive) {
            // Converts the volume fraction to a percent, truncating toward zero, so 0.505 becomes
            // 50.
            callbacks.forEach { it.onVolumeChanged(mediaInfo, (volume * 100).toInt()) }
        }
    }

    override fun c(videoSize: zce) {
        textureView.let { view ->
            val videoWidth = videoSize.a.toFloat()
            val videoHeight = videoSize.b.toFloat()
            // Fit factor: for a 1080x1920 view and a 1920x1080 video, scale = min(0.5625, 1.778) =
            // 0.5625.
            val scale = minOf(view.width / videoWidth, view.height / videoHeight)

            // Scale the video to fit, then center it in the view
            view.getTransform(transformMatrix).apply {
                // The texture view stretches the frame to its own size, so this undoes the stretch
                // and applies the fit. In the example, the x scale is 1920/1080*0.5625 = 1.0 and
                // the y scale is 1080/1920*0.5625 = 0.316.
                setScale(videoWidth / view.width * scale, videoHeight / view.height * scale)
                // Centers the fitted frame: the x offset is (1080 - 1080)/2 = 0 and the y offset
                // is (1920 - 607.5)/2 = 656.25.
                postTranslate((view.width - videoSize.a * scale) / 2, (view.height - videoSize.b * scale) / 2)
                if (videoSize.c > 0) {
                    postRotate(videoSize.c.toFloat())
                }
                view.setTransform(this)
            }
        }

        // Kept so the layout listener added in loadAd can recompute this transform whenever the
        // view's bounds change.
        this.videoSize = videoSize
    }

    /**
     * Callback triggered when the player starts or stops playing media.
     * This is used to distinguish a resume from a 1st play and to report pauses.
     */
    override fun F(isPlaying: Boolean) {
        if (isPlaying) {
            // Playback was started before, so this is a resume
            if (started) callbacks.forEach {
                it.onResumed(mediaInfo)
            } else {
                // Refreshes the cached position and duration
                getReadyPlayer()
                callbacks.forEach { callback ->
                    callback.onStarted(mediaInfo)
                }
                started = true
            }
            // Polls until the job is cancelled on pause. Until the duration is known it stays at
            // or below zero, so listeners get onProgressUnknown instead of progress.
            pollJob = scope.launch {
                while (isActive) {
                    getReadyPlayer()
                    if (duration <= 0) {
                        callbacks.forEach {
                            it.onProgressUnknown(mediaInfo)
                        }
                    } else {
                        callbacks.forEach {
                            it.onProgress(position, duration)
                        }
                    }
                    delay(200)
                }
            }
        } else {
            pollJob?.cancel()
            // onPaused is reported only for a started ad whose player is in the ready state, so
            // stopping on completion or while buffering is not reported as a pause.
            if (started && player?.playbackState == 3) callbacks.forEach {
                it.onPaused(mediaInfo)
            }
        }
    }

    override fun S(error: ha9) {
        callbacks.forEach {
            // Maps the player's error code to a VAST error
            val errorCode = when (error.a) {
                1003, 2001, 2002 -> VastError.mediaFileTimeout
                2003, 4004, 4005 -> VastError.mediaFileCantBePlayed
                2004, 2005, 2006 -> VastError.mediaFileNotFound
                4003 -> VastError.supportedMediaFileNotFound
                in 6000..6008 -> VastError.traffickingError
                else -> VastError.generalLinearError
            }

            it.onError(mediaInfo, errorCode)
        }
    }

    fun loadAd(vastDocument: VastModel) {
        mediaFiles.firstOrNull()?.url?.let { vastUrl: String ->
            Logger.log(Log.VERBOSE, "loading vast $vastUrl")
            this.vastUrl = vastUrl
            isLoading = true
            // preloadVideo blocks this IO coroutine until it returns. onLoaded is then posted to
            // the main thread only if play has not cancelled the job and the ready state has not
            // already reported it.
            loadJob = scope.launch(Dispatchers.IO) {
                provider.preloadVideo(vastUrl)
                if (isActive && isLoading) {
                    scope.launch(Dispatchers.Main) {
                        if (isLoading) callbacks.forEach {
                            it.onLoaded(mediaInfo)
                        }
                        isLoading = false
                    }
                }
            }

            // Reapply the video transform after each layout pass
            textureView.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                videoSize?.let { c(it) }
            }
        } ?: run {
            // With no URL, nothing is preloaded and each listener gets onError with the passed
            // document rather than mediaInfo.
            Logger.log(Log.WARN, "trying to play video with no valid url")
            callbacks.forEach {
                it.onError(vastDocument, VastError.mediaFileCantBePlayed)
            }
        }
    }

    fun release() {
        // Stops playback and clears the reference before handing the player back, so pause and the
        // setters do nothing to it until play runs again.
        player?.let { readyPlayer ->
            readyPlayer.setPlayWhenReady(false)
            readyPlayer.n(this)
            player = null
            provider.releasePlayer(readyPlayer)
        }
    }

    fun pause() {
        player?.apply {
            seekTo(0L)
            pause()
        }
    }

    fun play(vastDocument: VastModel) {
        if (isLoading) {
            // Cancelling the preload leaves isLoading set, so the ready state in q still reports
            // onLoaded.
            loadJob?.cancel()
        }
        textureView.visibility = View.VISIBLE
        player = provider.acquirePlayer(textureView.context).apply {
            p(this@VastExoPlayerVideoPlayer)
            setVolume(volumePercent * 0.01f)
            // Setup runs only when c() on the acquired player differs from this ad's item, so a
            // pooled player already holding the item keeps its state.
            if (c() != mediaItem) {
                setVideoTextureView(textureView)
                o(mediaItem)
                // Repeat mode off
                setRepeatMode(0)
                // Resumes from the cached position, so a release followed by play continues where
                // the previous player stopped.
                if (position > 0) seekTo(position)
                setPlayWhenReady(this@VastExoPlayerVideoPlayer.playWhenReady)
                b()
            }
        }
    }

    fun setPlayWhenReady(n: Boolean) {
        // Stored as well as applied, so play can hand the flag to a player acquired later.
        playWhenReady = n
        player?.setPlayWhenReady(playWhenReady)
    }

    fun setPlayer(k: ky3?) {
        this.player = k
    }

    fun setVolumePercent(t: Int) {
        this.volumePercent = t
        // Converts the percent to the player's fraction, so 40 becomes 0.4.
        player?.setVolume(volumePercent * 0.01f)
    }

    fun isPlayWhenReady(): Boolean {
        return playWhenReady
    }

    /**
     * Returns the last cached position, refreshed only by getReadyPlayer, whereas
     * getCurrentPosition reads the live player.
     */
    fun getPosition(): Long {
        return position
    }

    fun getCurrentPosition(): Long = player?.currentPosition ?: 0L

    fun getDuration() = duration

    fun getVastUrl() = vastUrl

    fun getVolumePercent() = volumePercent
}
