/*
 * Plays a video through Android's MediaPlayer as one VideoPlayer variant, mapping the base class's
 * playback, sound and size calls onto a single MediaPlayer. prepareMediaPlayer creates the player
 * and starts asynchronous preparation, and the listener hears of success or failure. After that,
 * onSurfaceCreated attaches the surface, marks the session started and begins playback. The
 * isStarted flag decides where later MediaPlayer errors go: to the prepare listener before the
 * session starts, and to the registered error listeners after. stop releases the player and clears
 * the field, so afterwards isPlaying reports false and enableSound does nothing.
 */
package com.calsavex.ads.ads.components;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.calsavex.ads.exceptions.DIOError;
import com.calsavex.ads.exceptions.DioErrorCode;

import java.lang.ref.WeakReference;

public class LocalVideoPlayer extends VideoPlayer {

    /**
     * Created in prepareMediaPlayer and set back to null by stop; getCurrentPosition, the size
     * getters and onSurfaceCreated expect it to be set.
     */
    private MediaPlayer mediaPlayer;

    protected LocalVideoPlayer(double duration, boolean skip) {
        super(duration, skip);
    }

    @Override
    public void enableSound(boolean enable, boolean notify) {
        // Before prepareMediaPlayer or after stop there is no player, so the request is dropped
        // and the superclass is not called.
        if (mediaPlayer == null) {
            return;
        }

        try {
            if (enable) {
                mediaPlayer.setVolume(1, 1);
            } else {
                mediaPlayer.setVolume(0, 0);
            }

            // Reached only when the volume change succeeded; an IllegalStateException from a
            // player in the wrong state skips the superclass call, notification included.
            super.enableSound(enable, notify);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public double getMediaDuration() {
        double savedDuration = duration;
        try {
            // MediaPlayer reports milliseconds, so 30500 becomes 30.5 seconds; any failure,
            // including a null player, keeps the inherited duration value.
            savedDuration = (double)(mediaPlayer.getDuration()) / 1000;
        } catch (Exception ignored) {
            Log.i("DIO_SDK", "Cannot get video duration");
        }

        return savedDuration;
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    @Override
    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public void onSurfaceCreated(@NonNull SurfaceHolder holder) {
        // Needs the player created by prepareMediaPlayer; the surface is attached first, then
        // startVideoSession sets isStarted and resume starts playback.
        mediaPlayer.setSurface(holder.getSurface());
        startVideoSession();
        resume();
    }

    @Override
    public void pause() {
        // The timer is paused even when the player is not playing, while the pause event is
        // signalled only if MediaPlayer.pause returned without throwing.
        if (timer != null) {
            timer.pause();
        }

        if (isPlaying()) {
            try {
                mediaPlayer.pause();
                signalEvent("pause");
            } catch (Exception ignored) {
                Log.i("DIO_SDK", "Cannot pause player");
            }
        }
    }

    @Override
    public void prepareMediaPlayer(@NonNull Context context, Uri uri,
                                  @NonNull OnMediaPlayerPreparedListener listener) {
        // Only a weak reference is kept; the context parameter still holds it strongly for the
        // setDataSource call below.
        this.ctx = new WeakReference<>(context);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Listeners are registered before prepareAsync, so neither the prepared nor the error
        // callback can be missed.
        mediaPlayer.setOnPreparedListener(mp -> notifyPrepared(listener, mp));

        mediaPlayer.setOnErrorListener((mp, what, extra)
                -> this.handleError(listener, mp, what, extra));
        mediaPlayer.setOnCompletionListener(this::onCompletion);
        mediaPlayer.setOnVideoSizeChangedListener(this::onVideoSizeChanged);
        try {
            mediaPlayer.setDataSource(ctx.get(), uri);
            mediaPlayer.prepareAsync();
        } catch (Exception ex) {
            // Synchronous failures from setDataSource or prepareAsync go straight to the listener;
            // asynchronous ones arrive through handleError.
            listener.onMediaPlayerPreparedError(
                    new DIOError(DioErrorCode.ErrorPlayingMedia, ex));
        }
    }

    @Override
    public void reStart() {
        if (!isPlaying()) {
            try {
                // Rewinds and plays again only when not playing; unlike resume it neither touches
                // the timer nor signals an event.
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            } catch (Exception ignored) {
                Log.i("DIO_SDK", "Cannot restart player");
            }
        }
    }

    @Override
    public void resume() {
        if (timer != null) {
            timer.resume();
        }

        // The timer resumes even if the player is already playing; start and the resume event
        // happen only when it is not.
        if (!isPlaying()) {
            try {
                mediaPlayer.start();
                signalEvent("resume");
            } catch (Exception ignored) {
                Log.i("DIO_SDK", "Cannot resume player");
            }
        }
    }

    @Override
    protected void startVideoSession() {
        super.startVideoSession();
        // Switches error routing in handleError from the prepare listener to the registered error
        // listeners.
        this.isStarted = true;
    }

    @Override
    public void stop() {
        super.stop();
        if (mediaPlayer != null) {
            try {
                // The field is cleared only if release succeeds, so a failing release leaves the
                // old reference in place.
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception ignored) {
                Log.i("DIO_SDK", "Cannot stop player");
            }
        }
    }

    private static void notifyPrepared(@NonNull OnMediaPlayerPreparedListener listener,
                                 @NonNull MediaPlayer player) {
        listener.onMediaPlayerPrepared();
    }

    private boolean handleError(@NonNull OnMediaPlayerPreparedListener listener,
                             @NonNull MediaPlayer mp, int what, int extra) {
        // For example, what 1 and extra 2 give the message "Error: 1,2", which is logged and
        // wrapped in the reported error.
        String msg = "Error: " + what + "," + extra;
        Log.e("DIO_SDK", msg);
        if (this.isStarted) {
            for (OnErrorListener listener1 : this.onErrorListeners) {
                listener1.onError(new DIOError(DioErrorCode.ErrorPlayingMedia, new Error(msg)));
            }
        } else {
            listener.onMediaPlayerPreparedError(
                    new DIOError(DioErrorCode.ErrorPlayingMedia, new Error(msg)));
        }
        // Returning true tells MediaPlayer the error was handled, so it does not also call the
        // completion listener.
        return true;
    }
    private void onCompletion(@NonNull MediaPlayer mp) {
        onPlayerComplete();
    }

    private void onVideoSizeChanged(@NonNull MediaPlayer mp, int width, int height) {
        adjustVideoSize(width, height);
    }
}
