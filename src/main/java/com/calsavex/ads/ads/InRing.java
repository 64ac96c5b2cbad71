/*
 * Implements an audio-only ad unit played by an AudioPlayer, with no visual rendering of its own.
 * render throws, width and height are 0, and screen capture does nothing. preload checks the media
 * data, builds the player, and wires start, complete and error events to the event listener. It
 * then downloads the file and prepares the player once the download finishes. An end card of
 * exactly 300x250 can be shown by the host as a companion view.
 */
package com.calsavex.ads.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.calsavex.ads.Controller;
import com.calsavex.ads.ads.components.AudioPlayer;
import com.calsavex.ads.ads.components.BaseMediaPlayer;
import com.calsavex.ads.ads.supers.MediaAd;
import com.calsavex.ads.exceptions.DIOError;
import com.calsavex.ads.exceptions.DioErrorCode;
import com.calsavex.ads.exceptions.DioSdkException;
import com.calsavex.ads.exceptions.DioSdkInternalException;
import com.calsavex.ads.exceptions.ErrorLevel;
import com.calsavex.ads.placements.InRingPlacement;
import com.calsavex.ads.tools.FileLoader;

import org.json.JSONObject;

public class InRing extends MediaAd {
    protected AudioPlayer player;
    private boolean primerMessage;

    public InRing(JSONObject adUnitData) {
        super(adUnitData);
        this.adUnitType = AdUnitType.INRING;

        try {
            // The primer message setting comes from the placement. If the lookup throws
            // DioSdkException, it defaults to true.
            InRingPlacement placement = (InRingPlacement) Controller.getInstance().getPlacement(this.placementId);
            primerMessage = placement.getPrimerMessage();
        } catch (DioSdkException e) {
            primerMessage = true;
        }
    }

    private void onEndCardClick(String url) {
        // Playback is paused before the click beacon and redirect, so audio stops while the
        // landing page opens.
        this.pause();
        AdUnit.callBeacon(this.dioClickTrackingBeacon());
        redirect(url);
    }

    public static AdUnit factory(JSONObject adData) {
        return new InRing(adData);
    }

    public int getMediaDuration() {
        return this.mediaDuration;
    }

    @Nullable
    public View getCompanionAd() {
        // Returns null without an end card or when it is not exactly 300 by 250.
        if(!isEndCardAvailable()) return null;
        final int COMPANION_AD_WIDTH = 300;
        final int COMPANION_AD_HEIGHT = 250;
        if(endCard.getWidth() != COMPANION_AD_WIDTH || endCard.getHeight() != COMPANION_AD_HEIGHT) return null;
        View companionView = this.endCard.getView();
        final ViewGroup.LayoutParams layoutParams = companionView.getLayoutParams();
        // The 300x250 size is converted to pixels; at density 2.0 the view becomes 600x500.
        layoutParams.width = AdUnit.getPxToDp(endCard.getWidth());
        layoutParams.height = AdUnit.getPxToDp(endCard.getHeight());
        companionView.setLayoutParams(layoutParams);
        this.endCard.setEndcardClickListener(this::onEndCardClick);
        return companionView;
    }

    /**
     * Requires the player created by preload.
     */
    public void pause() {
        this.player.pause();
    }

    public void play() {
        this.player.resume();
    }

    @Override
    public void preload() {
        // Invalid media reports a preload error and creates no player.
        if(!this.mediaData.isValid()) {
            this.broadcastPreloadError(new DIOError(DioErrorCode.ErrorLoading, new Error("Invalid media data")));
            return;
        }

        this.player = new AudioPlayer(this.mediaDuration, this.primerMessage);
        player.setEvents(trackingEvents);
        this.player.addOnCompleteListener(new BaseMediaPlayer.OnCompletionListener() {
            @Override
            public void onComplete() {
                if (eventListener != null) {
                    eventListener.onAdCompleted(InRing.this);
                }
            }
        });
        this.player.addOnStartListener(new BaseMediaPlayer.OnStartListener() {
            @Override
            public void onStart() {
                // Playback start is treated as the impression, fired before onAdStarted.
                markImpressed();
                if (eventListener != null) {
                    eventListener.onAdStarted(InRing.this);
                }
            }
        });
        this.player.addOnErrorListener(new BaseMediaPlayer.OnErrorListener() {
            @Override
            public void onError(DIOError error) {
                Controller.getInstance().logError("Audio player error", Log.getStackTraceString(error), ErrorLevel.ErrorLevelError);
                if(eventListener != null) {
                    eventListener.onFailedToShow(InRing.this, error);
                    // The error listener removes itself only when an event listener got the error.
                    if(player != null) player.removeOnErrorListener(this);
                }
            }
        });

        final FileLoader loader = new FileLoader(this.mediaData.getMediaUrl());
        loader.setListener(new FileLoader.OnLoadedListener() {
            @Override
            public void onLoadError() {
                broadcastPreloadError(new DIOError(DioErrorCode.ErrorLoading, new Error("Error preloading media")));
            }
            @Override
            public void onLoaded() {
                // The player is prepared from the downloaded file's URI, using the current
                // context.
                player.prepareMediaPlayer(context.get(), loader.getUri(), InRing.this.onMediaPlayerPreparedListener);
            }
        });
        loader.exec();
        // The adLoad metric beacon is sent right after the download starts, before its result is
        // known.
        this.callMetricAdLoad();
    }


    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    protected void callImpBeacons() {
        // Impression beacons are delegated to the player, which received the tracking events in
        // preload.
        player.impressed();
    }

    @Override
    public int getWidth() {
        // Reported size is 0, since the unit has nothing to draw.
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    protected void getScreenScreenCapture(ScreenCaptureListener sCL) {
    }


    public void setOutput(AudioPlayer.OutputTarget outputTarget) {
        // Ignored before preload has created the player.
        if(this.player != null) this.player.useOutputTarget(outputTarget);
    }

    @Override
    public void close() {
        super.close();
        // The player is released after the base close has notified listeners and destroyed the ad
        // request.
        if (this.player != null) this.player.release();
    }

    @Override
    public void render(Context context) throws DioSdkInternalException {
        throw new DioSdkInternalException("InRing ad unit is not supposed to be rendered", ErrorLevel.ErrorLevelError);
    }

    @Override
    public void toggleSound(boolean on) { }
}
