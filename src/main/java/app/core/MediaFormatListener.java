/*
 * A callback that receives a media time span in milliseconds, a track and that track's format,
 * which may be null.
 */
package app.core;

import android.media.MediaFormat;

import androidx.annotation.Nullable;

import app.core.tt4;

public interface MediaFormatListener {

	void onMediaFormat(long mediaStartPositionMs, long mediaEndPositionMs, tt4 mediaTrack, @Nullable MediaFormat mediaFormat);

}
