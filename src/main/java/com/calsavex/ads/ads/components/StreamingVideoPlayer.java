/*
 * Plays a video through a media3 ExoPlayer as one VideoPlayer variant, mapping the base class's
 * playback, sound and size calls onto the player. prepareMediaPlayer builds the player and adds
 * two listeners. The first is a one-shot listener that reports the first READY state or error to
 * the prepare listener; the second passes real video sizes on. onSurfaceCreated then attaches the
 * surface, starts the session and plays. The first startVideoSession adds another listener,
 * guarded by isStarted, that reports playback end and forwards errors to the registered error
 * listeners. stop releases the player and clears the field.
 */
package com.calsavex.ads.ads.components;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import com.calsavex.ads.exceptions.DIOError;
import com.calsavex.ads.exceptions.DioErrorCode;

public class StreamingVideoPlayer extends VideoPlayer {
    /**
     * Fallback dimensions, returned while ExoPlayer still reports a width or height of 0 because
     * the video size is not yet known.
     */
    private final int defaultWidth;
    private final int defaultHeight;
    private ExoPlayer exoPlayer;

    public StreamingVideoPlayer(double duration, boolean skip,
                                int defaultWidth, int defaultHeight) {
        super(duration, skip);
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
    }

    @Override
    public void enableSound(boolean enable, boolean notify) {
        try {
            // Without a player or a loaded media item the request is ignored and the superclass is
            // not called; volume 1 is full sound and 0 is mute.
            if (exoPlayer == null || exoPlayer.getCurrentMediaItem() == null) return;
            exoPlayer.setVolume(enable ? 1 : 0);
            super.enableSound(enable, notify);
        } catch (IllegalStateException ignored) {}
    }

    @Override
    public int getCurrentPosition() {
        return (int)exoPlayer.getCurrentPosition();
    }

    @Override
    public double getMediaDuration() {
        // Falls back to the inherited duration value until the player has an item and a known
        // duration (C.TIME_UNSET means unknown); otherwise milliseconds are converted, so 15000
        // gives 15.0 seconds.
        return (exoPlayer != null && exoPlayer.getCurrentMediaItem() != null
            && exoPlayer.getDuration() != C.TIME_UNSET
            ? (double)exoPlayer.getDuration() / 1000 : duration);
    }

    @Override
    public int getVideoHeight() {
        int height = exoPlayer.getVideoSize().height;
        // The height is 0 until the size is known, so in that case the constructor's default is
        // returned.
        return height == 0 ? defaultHeight : height;
    }

    @Override
    public int getVideoWidth() {
        int width = exoPlayer.getVideoSize().width;
        return width == 0 ? defaultWidth : width;
    }

    @Override
    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.isPlaying();
    }

    @Override
    public void onSurfaceCreated(@NonNull SurfaceHolder holder) {
        // Needs the player from prepareMediaPlayer; the surface is attached, the session's end and
        // error listener is installed, and then resume starts playback.
        exoPlayer.setVideoSurfaceHolder(holder);
        startVideoSession();
        resume();
    }

    @Override
    public void pause() {
        if (timer != null) {
            timer.pause();
        }

        if (isPlaying()) {
            try {
                exoPlayer.pause();
                signalEvent("pause");
            } catch (Exception ignored) {
                Log.i("DIO_SDK", "Cannot pause player");
            }
        }
    }

    @Override
    public void prepareMediaPlayer(Context context, Uri uri,
                                   OnMediaPlayerPreparedListener listener) {
        exoPlayer = new ExoPlayer.Builder(context).build();
        MediaItem mediaItem = MediaItem.fromUri(uri);
        exoPlayer.setMediaItem(mediaItem);
        // 0 is Player.REPEAT_MODE_OFF, so playback stops at the end and the STATE_ENDED listener
        // can fire.
        exoPlayer.setRepeatMode(0);

        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Only STATE_READY counts; the listener removes itself after the first READY or
                // error, so the prepare listener hears at most one outcome, and later ready
                // transitions after buffering are not reported.
                if (state == Player.STATE_READY) {
                    listener.onMediaPlayerPrepared();
                    if (exoPlayer != null) {
                        exoPlayer.removeListener(this);
                    }
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                listener.onMediaPlayerPreparedError(new DIOError(DioErrorCode.ErrorPlayingMedia, error));
                if (exoPlayer != null) {
                    exoPlayer.removeListener(this);
                }
            }
        });

        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onVideoSizeChanged(VideoSize size) {
                int width = size.width;
                int height = size.height;
                // A 0x0 report means the size is unknown, so only real sizes reach
                // adjustVideoSize.
                if (width != 0 && height != 0) {
                    adjustVideoSize(width, height);
                }
            }
        });

        // prepare loads asynchronously; the outcome arrives through the listeners above.
        exoPlayer.prepare();
    }

    @Override
    public void reStart() {
        if (!isPlaying()) {
            try {
                // Rewinds and plays only when not playing; unlike resume there is no timer change
                // and no event signal.
                exoPlayer.seekTo(0L);
                exoPlayer.play();
            } catch (Exception ignored) {
                Log.i("DIO_SDK", "Cannot restart player");
            }
        }
    }

    @Override
    public void resume() {
        if (exoPlayer == null || exoPlayer.isPlaying()) return;
        Integer playerState = exoPlayer.getPlaybackState();
        // While buffering, neither the timer nor playback is resumed, so a resume call made during
        // buffering is dropped rather than deferred.
        if (playerState != Player.STATE_BUFFERING) {
            if (timer != null) {
                timer.resume();
            }

            try {
                exoPlayer.play();
                signalEvent("resume");
            } catch (Exception ignored) {
                Log.i("DIO_SDK", "Cannot resume player");
            }
        }
    }

    @Override
    protected void startVideoSession() {
        super.startVideoSession();
        // isStarted is false only before the first session start, so the end and error listener is
        // added once even if startVideoSession runs again.
        if (!this.isStarted) {
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_ENDED) {
                        // The listener removes itself once playback ends, which also stops it
                        // forwarding any later errors.
                        onPlayerComplete();
                        if (exoPlayer != null) {
                            exoPlayer.removeListener(this);
                        }
                    }
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    // Errors during the session go to every registered error listener; only
                    // STATE_ENDED removes this listener, so an error does not detach it.
                    for (OnErrorListener listener1 : onErrorListeners) {
                        listener1.onError(new DIOError(DioErrorCode.ErrorPlayingMedia,
                                error));
                    }
                }
            });
        }
        this.isStarted = true;
    }

    @Override
    public void stop() {
        super.stop();
        if (exoPlayer != null) {
            try {
                // Clearing the field makes isPlaying false and enableSound a no-op; a failing
                // release leaves the reference set.
                exoPlayer.release();
                exoPlayer = null;
            } catch (Exception ignored) {
                Log.i("DIO_SDK", "Cannot stop player");
            }
        }
    }
}
