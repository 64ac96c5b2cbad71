/*
 * Defines how a media source is created from a URI, a format, optional caption formats, a
 * timestamp adjuster, response headers, source options and a log session wrapper. Only
 * createMediaSource has to be implemented. By default adjustFormat returns its input, and the
 * three with-methods ignore their argument and return the same factory.
 */
package app.core;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface MediaSourceFactory {

  @Deprecated MediaSourceFactory NO_OP = new DefaultMediaSourceFactory();

  default Format adjustFormat(Format format) {
    return format;
  }

  MediaSource createMediaSource(Uri uri, Format format,
      @Nullable List<Format> captionFormats,
      TimestampAdjuster timestampAdjuster, Map<String, List<String>> responseHeaders,
      MediaSourceOptions proxySelector, LogSessionWrapper downListener)
      throws IOException;

  default MediaSourceFactory withEventListener(MediaSourceEvents.MediaSourceEventListener eventListener) {
    return this;
  }

  default MediaSourceFactory withFlags(int flags) {
    return this;
  }

  default MediaSourceFactory withAdsEnabled(boolean adsEnabled) {
    return this;
  }
}
