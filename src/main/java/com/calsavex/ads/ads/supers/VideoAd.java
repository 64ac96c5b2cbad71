/*
 * Abstract video ad built from a JSON parameter object: the constructor reads click, mute, reward
 * and out-of-view playback settings and collects the click tracking URLs. preload checks the media
 * data, creates and wires a VideoPlayer, and then prepares it either straight from a stream URL or
 * after FileLoader has downloaded the file. Player callbacks for start, completion, error, sound
 * toggle and click are forwarded to the shared eventListener, and subclasses add behavior through
 * setVideoFeatures, which runs last in setup. Most lifecycle methods act on player, which stays
 * null until setupVideoPlayer runs, and getView and getVideoView throw AdViewException before
 * then. When Open Measurement is enabled, its session is built on the player's view and its media
 * events are handed to the player.
 */
package com.calsavex.ads.ads.supers;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.calsavex.ads.Controller;
import com.calsavex.ads.ads.AdUnit;
import com.calsavex.ads.ads.components.BaseMediaPlayer;
import com.calsavex.ads.ads.components.OmController;
import com.calsavex.ads.ads.components.VideoBehaviorController;
import com.calsavex.ads.ads.components.VideoPlayer;
import com.calsavex.ads.ads.models.ScreenCapture;
import com.calsavex.ads.ads.models.VerificationScriptData;
import com.calsavex.ads.exceptions.AdViewException;
import com.calsavex.ads.exceptions.DIOError;
import com.calsavex.ads.exceptions.DioErrorCode;
import com.calsavex.ads.exceptions.ErrorLevel;
import com.calsavex.ads.tools.FileLoader;
import com.calsavex.ads.tools.Utils;
import com.iab.omid.library.displayio.adsession.AdEvents;
import com.iab.omid.library.displayio.adsession.media.InteractionType;
import com.iab.omid.library.displayio.adsession.media.MediaEvents;
import com.iab.omid.library.displayio.adsession.media.Position;
import com.iab.omid.library.displayio.adsession.media.VastProperties;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class VideoAd extends MediaAd {
    public static final int MRC_VIDEO_VIEWABLE_DURATION = 2000;
    /**
     * Holds the URLs from the params' clickTracking array, followed by the SDK click beacon. The
     * same list object is stored under the "click" key of trackingEvents, so the player receives
     * these entries through setEvents.
     */
    protected final ArrayList<String> clickTracking = new ArrayList<>();
    /**
     * Passed to the Open Measurement session in addOmAdSession.
     */
    protected ArrayList<VerificationScriptData> verificationScripts;
    protected VideoPlayer player;
    protected final String clickUrl;
    /**
     * A value of 1, which is also the default when the key is absent, starts the player muted. Any
     * other value starts it with sound, because setupVideoPlayer passes defaultMute == 1.
     */
    protected final int defaultMute;
    protected final int rewarded;
    /**
     * Read as 0 when the key is absent. VideoBehaviorController.factory uses it to pick the
     * controller given to the player.
     */
    protected final int allowPlaybackWhenOutOfView;

    /**
     * Set only when addOmAdSession creates a session, otherwise it stays null.
     */
    protected MediaEvents omMediaEvents;

    public VideoAd(JSONObject params) {
        super(params);

        // optString gives an empty string when the key is missing, and an empty clickUrl keeps
        // setupVideoPlayer from registering a click listener.
        clickUrl = params.optString("clickUrl");
        defaultMute = params.optInt("defaultMute", 1);
        rewarded = params.optInt("rewarded");

        JSONArray clickTrackingArray = params.optJSONArray("clickTracking");
        if (clickTrackingArray != null) {
            for (int i = 0; i < clickTrackingArray.length(); i++) {
                clickTracking.add(clickTrackingArray.optString(i));
            }
        }
        // The SDK beacon goes after the entries from params, so it is always the last URL in the
        // list.
        clickTracking.add(dioClickTrackingBeacon());
        trackingEvents.put("click", clickTracking);
        verificationScripts = VerificationScriptData.convertVerificationScripts(params.optJSONArray("verificationScripts"));
        allowPlaybackWhenOutOfView = params.optInt("allowPlaybackWhenOutOfView");
    }

    public boolean isVideo() {
        return true;
    }

    protected abstract void setVideoFeatures();

    @Override
    public String getAdvertiserClickUrl() {
        // Built from the click beacon, followed by "&tracked=1&advertiserClickUrl=" and clickUrl.
        return dioClickTrackingBeacon() + "&tracked=1&advertiserClickUrl=" + clickUrl;
    }

    /**
     * Redirects first and then signals "click" to the player. It dereferences player without a
     * check, so setupVideoPlayer must have run before this is called. Always returns true.
     */
    public boolean reportUserClick(){
        redirect(clickUrl);
        player.signalEvent("click");
        return true;
    }

    /**
     * Each call builds a new player from mediaDuration, the mute flag and the media size, attaches
     * the behavior controller and tracking events, and registers the listeners. setVideoFeatures
     * runs last, so subclasses see a fully wired player.
     */
    protected void setupVideoPlayer() {
        player = VideoPlayer.factory(mediaDuration,defaultMute == 1, mediaData.getWidth(),mediaData.getHeight());
        VideoBehaviorController videoBehaviorController = VideoBehaviorController.factory(allowPlaybackWhenOutOfView);
        player.setVideoBehaviorController(videoBehaviorController);
        player.setEvents(trackingEvents);
        // The click listener is registered only when clickUrl is non-empty, so taps on the video
        // are not turned into redirects for ads without a click URL.
        if (!this.clickUrl.isEmpty()) {
            player.addOnClickListener(new VideoPlayer.OnClickListener() {
                @Override
                public void onClick() {
                    redirect(clickUrl);
                    if (omAdEvents != null) {
                        // The redirect above has already happened, so a failure while reporting
                        // the interaction is only printed and does not undo it.
                        try {
                            omMediaEvents.adUserInteraction(InteractionType.CLICK);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        player.setOnSoundToggleListener(new VideoPlayer.OnSoundToggleListener() {
            @Override
            public void onSoundToggle(boolean soundOn) {
                if (eventListener != null) {
                    eventListener.onSoundToggle(soundOn);
                }
            }
        });

        player.addOnCompleteListener(new BaseMediaPlayer.OnCompletionListener() {
            @Override
            public void onComplete() {
                if (eventListener != null) {
                    eventListener.onAdCompleted(VideoAd.this);
                }
            }
        });

        player.addOnStartListener(new BaseMediaPlayer.OnStartListener() {
            @Override
            public void onStart() {
                if (eventListener != null) {
                    eventListener.onAdStarted(VideoAd.this);
                }
            }
        });


        // The listener removes itself after it reports an error, so eventListener gets
        // onFailedToShow at most once per listener. It stays registered while eventListener is
        // null.
        player.addOnErrorListener(new BaseMediaPlayer.OnErrorListener() {
            @Override
            public void onError(DIOError error) {
                if (eventListener != null) {
                    eventListener.onFailedToShow(VideoAd.this, error);
                    if (player != null) {
                        player.removeOnErrorListener(this);
                    }
                }
            }
        });

        // Runs after all the listeners are in place.
        setVideoFeatures();
    }

    /**
     * Copies the current pixels of the video SurfaceView into a bitmap with PixelCopy and delivers
     * the result asynchronously. Every path that cannot copy (no player, a missing or zero-sized
     * view, a failed copy or an exception) calls the listener with null instead. The annotation
     * covers PixelCopy, which needs API level 24 or later.
     */
    @SuppressLint("NewApi")
    protected void getScreenScreenCapture(final AdUnit.ScreenCaptureListener listener) {
        final View view;
        final SurfaceView videoView;
        try {
             view = getView();
             videoView = getVideoView();
        } catch (AdViewException error) {
            listener.onScreenCaptured(null);
            return;
        }

        if (videoView != null && view != null) {
            if (videoView.getWidth() > 0 && videoView.getHeight() > 0) {
                Point locationOfViewInWindow = new Point();
                view.getGlobalVisibleRect(new Rect(), locationOfViewInWindow);
                // The bitmap matches the video view's size and uses 4 bytes per pixel, so a
                // 640x360 view needs 640*360*4 = 921,600 bytes.
                final Bitmap bitmap = Bitmap.createBitmap(videoView.getWidth(), videoView.getHeight(), Bitmap.Config.ARGB_8888);

                try {
                    final PixelCopy.OnPixelCopyFinishedListener pixelListener = new PixelCopy.OnPixelCopyFinishedListener() {
                        @Override
                        public void onPixelCopyFinished(int copyResult) {
                            if (copyResult == PixelCopy.SUCCESS) {
                                Point locationOfTextureInWindow= new Point();
                                Rect videoViewRect = new Rect();
                                // The visible rect and the window offset are read when the copy
                                // finishes, not when it was requested, so they match the layout at
                                // callback time.
                                videoView.getGlobalVisibleRect(videoViewRect, locationOfTextureInWindow);
                                videoViewRect = Utils.subsRectOffset(videoViewRect, locationOfTextureInWindow);

                                listener.onScreenCaptured(new ScreenCapture(bitmap, view.getWidth(), view.getHeight(), videoView.getWidth(), videoView.getHeight(), videoViewRect));
                            } else {
                                listener.onScreenCaptured(null);
                            }
                        }
                    };

                    // new Handler() binds to the calling thread's Looper, so the copy result
                    // arrives on that thread. That thread must therefore have a Looper, such as
                    // the main thread.
                    final Handler handler = new Handler();
                    PixelCopy.request(videoView, bitmap, pixelListener, handler);
                } catch (Exception e) {
                    listener.onScreenCaptured(null);
                    Controller.getInstance().logError("Fail to get screen capture : " + e, Log.getStackTraceString(e), ErrorLevel.ErrorLevelError);
                    e.printStackTrace();
                }
            } else {
                listener.onScreenCaptured(null);
            }
        } else {
            listener.onScreenCaptured(null);
        }
    }

    /**
     * Invalid media data fails the preload before any player is created. callMetricAdLoad runs
     * right after either path starts, not after loading or preparing has finished.
     */
    public void preload() {
        if (!mediaData.isValid()) {
            broadcastPreloadError(new DIOError(DioErrorCode.ErrorLoading, new Error("Invalid media data")));
            return;
        }

        setupVideoPlayer();
        // Stream media is prepared directly from its URL, skipping both the download and the OM
        // loaded event below.
        if (mediaData.isStreamType()) {
            Controller.getInstance().logMessage("Preparing video player for streaming. URL: " + mediaData.getMediaUrl() + " " + getDescription(), Log.DEBUG, "DIO_SDK");
            player.prepareMediaPlayer(context.get(), Uri.parse(mediaData.getMediaUrl()), onMediaPlayerPreparedListener);
        } else {
            final FileLoader loader = new FileLoader(mediaData.getMediaUrl());
            loader.setListener(new FileLoader.OnLoadedListener() {
                @Override
                public void onLoadError() {
                    broadcastPreloadError(new DIOError(DioErrorCode.ErrorLoading,
                            new Error("Error preloading media")));
                }

                @Override
                public void onLoaded() {
                    // This is a no-op when no OM session exists, and only the downloaded-file path
                    // triggers it here.
                    triggerOmLoadedEvent();
                    Controller.getInstance().logMessage("Preparing video player for playing local file. " + getDescription(), Log.DEBUG, "DIO_SDK");
                    player.prepareMediaPlayer(context.get(), loader.getUri(), onMediaPlayerPreparedListener);
                }
            });
            Controller.getInstance().logMessage("Start preloading media. URL: " + mediaData.getMediaUrl() + " " + getDescription(), Log.DEBUG, "DIO_SDK");
            loader.exec();
        }
        callMetricAdLoad();
    }

    public void leave() {
        if (getPlayer() != null) {
            getPlayer().pause();
        }
    }

    /**
     * Resumes only when a player exists and is not already playing, so calling it during playback
     * does nothing.
     */
    public void reenter() {
        if (player == null) { return; }

        if (!player.isPlaying()) {
            getPlayer().resume();
        }
    }

    public void toggleSound(boolean soundOn) {
        if (player != null) {
            player.enableSound(soundOn,true);
        }
    }

    public VideoPlayer getPlayer() {
        return this.player;
    }

    /**
     * Throws AdViewException instead of returning null when there is no player.
     * getScreenScreenCapture turns that into a null capture.
     */
    public SurfaceView getVideoView() throws AdViewException {
        if (player == null) {
            throw new AdViewException();
        }

        return player.getVideoView();
    }

    /**
     * Needs a player, because player is dereferenced without a check.
     */
    protected void callImpBeacons() {
        player.impressed();
    }

    /**
     * Releases the player after the superclass close. It then collapses the ad view's height to 0
     * over 400 ms by writing each animated value into the view's layout params and requesting
     * layout. Any exception here, including AdViewException when there is no player, is swallowed.
     */
    public void close() {
        super.close();
        if (player != null) {
            player.release();
        }
        try {
            final View view = getView();
            final int originalHeight = view.getLayoutParams().height;
            // A height of 0 means there is nothing to collapse, so no animation is started.
            if (originalHeight == 0) { return; }

            ValueAnimator heightAnim = ValueAnimator.ofInt(originalHeight, 0);
            final ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
            heightAnim.addUpdateListener(valueAnimator -> {
                // With the animator's default easing, a 250 px view is at 125 px halfway through
                // the 400 ms.
                layoutParams.height = (Integer)valueAnimator.getAnimatedValue();
                view.requestLayout();
            });
            heightAnim
                    .setDuration(400)
                    .start();
        } catch (Exception e) {}

    }

    /**
     * Only attaches the click handler. endCard must already exist when this runs.
     */
    protected void replaceVideoWithEndcard() {
        endCard.setEndcardClickListener(
                this::onEndcardClicked
        );
    }

    public View getView() throws AdViewException {
        if (player == null) {
            throw new AdViewException();
        }

        return player.getView();
    }

    /**
     * Fires the SDK click beacon and then redirects to the URL supplied by the endcard, not to
     * clickUrl.
     */
    private void onEndcardClicked(String url) {
        AdUnit.callBeacon(this.dioClickTrackingBeacon());
        this.redirect(url);
    }

    /**
     * Needs player, whose view becomes the measured ad view. When a session is created, the ad and
     * media events are built from it and the media events are given to the player before the
     * session starts.
     */
    protected void addOmAdSession() {
        if (Controller.getInstance().getOpenMeasurementEnabled()) {
            omAdSession = OmController.getInstance().createVideoAdSession(player.getView(), this.verificationScripts, null);
            if (omAdSession != null) {
                omAdEvents = AdEvents.createAdEvents(omAdSession);
                omMediaEvents = MediaEvents.createMediaEvents(omAdSession);
                this.player.setOmMediaEvents(omMediaEvents);
                Log.i("DIO_SDK", "OM session start");
                omAdSession.start();
            }
        }
    }

    protected void triggerOmLoadedEvent() {
        if (omAdSession == null) {
            return;
        }
        // Trigger loaded event.
        VastProperties vastProperties = VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE);
        omAdEvents.loaded(vastProperties);
        Log.i("DIO_SDK", "OM loaded event");
    }
}
