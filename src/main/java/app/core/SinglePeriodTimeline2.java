/*
 * Timeline with exactly one window and one period, both at index 0, identified by the shared
 * PERIOD_UID object. The short constructors fill in defaults and chain to the full one, which
 * stores each value as given and passes mediaItem through ls.e. o() fills a window holder from the
 * stored fields and projects the default position forward for dynamic windows. g() fills a period
 * holder with the period duration and the negated positionInFirstPeriodUs.
 */
package app.core;

import android.net.Uri;

import androidx.annotation.Nullable;

public final class SinglePeriodTimeline2 extends zed {
   private static final Object PERIOD_UID = new Object();
   private static final ls7 TIMELINE_MEDIA_ITEM = (new ls7.c()).c("SinglePeriodTimeline").f(Uri.EMPTY).a();
   @Nullable
   private final ls7.g liveConfiguration;
   @Nullable
   private final ls7 mediaItem;
   private final long periodDurationUs;
   private final boolean isDynamic;
   private final long windowStartTimeMs;
   private final long elapsedRealtimeEpochOffsetMs;
   private final boolean isSeekable;
   private final long windowDurationUs;
   private final long defaultPositionUs;
   private final long positionInFirstPeriodUs;
   private final boolean isLive;
   @Nullable
   private final Object tag;
   private final long presentationStartTimeMs;

   public SinglePeriodTimeline2(long durationUs, boolean isSeekable, boolean isDynamic, boolean isLive, @Nullable Object tag, ls7 mediaItem) {
      // Period and window share durationUs; position in the first period and default position are
      // both 0.
      this(durationUs, durationUs, 0L, 0L, isSeekable, isDynamic, isLive, tag, mediaItem);
   }

   @Override
   public int b(Object uid) {
      // Any uid other than PERIOD_UID, including null, gives -1.
      return PERIOD_UID.equals(uid) ? 0 : -1;
   }

   @Override
   public zed.b g(int periodIndex, zed.b period, boolean setIds) {
      ls.c(periodIndex, 0, 1);
      // The uid is only filled in when setIds is true; for example, positionInFirstPeriodUs
      // 3_000_000 yields offset -3_000_000.
      Object uid = setIds ? PERIOD_UID : null;
      return period.s(null, uid, 0, this.periodDurationUs, -this.positionInFirstPeriodUs);
   }

   @Override
   public int i() {
      return 1;
   }

   @Override
   public Object m(int periodIndex) {
      ls.c(periodIndex, 0, 1);
      return PERIOD_UID;
   }

   @Override
   public zed.c o(int windowIndex, zed.c window, long defaultPositionProjectionUs) {
      ls.c(windowIndex, 0, 1);
      long currentDefaultPositionUs = this.defaultPositionUs;
      boolean currentlyDynamic = this.isDynamic;
      // Projection applies only to dynamic timelines whose isLive field is false and only for a
      // non-zero projection. With default 5_000_000 us, projection 2_000_000 and window
      // 10_000_000, the result is 7_000_000. With window 6_000_000 it overshoots and becomes the
      // sentinel, and a window duration equal to the sentinel also yields it.
      if (currentlyDynamic && !this.isLive && defaultPositionProjectionUs != 0L) {
         if (this.windowDurationUs == -9223372036854775807L) {
            currentDefaultPositionUs = -9223372036854775807L;
         } else {
            currentDefaultPositionUs += defaultPositionProjectionUs;
            if (currentDefaultPositionUs > this.windowDurationUs) {
               currentDefaultPositionUs = -9223372036854775807L;
            }
         }
      }

      return window.g(zed.c.q, this.mediaItem, this.tag, this.presentationStartTimeMs, this.windowStartTimeMs, this.elapsedRealtimeEpochOffsetMs, this.isSeekable, currentlyDynamic, this.liveConfiguration, currentDefaultPositionUs, this.windowDurationUs, 0, 0, this.positionInFirstPeriodUs);
   }

   @Override
   public int p() {
      return 1;
   }
   public SinglePeriodTimeline2(long periodDurationUs, long windowDurationUs, long positionInFirstPeriodUs, long defaultPositionUs, boolean isSeekable, boolean isDynamic, boolean isLive, @Nullable Object tag, ls7 mediaItem) {
      // Timestamps get the sentinel value and the isLive field is stored as false, so o() always
      // applies projection for timelines built here; the isLive argument only decides whether
      // mediaItem.d_3 becomes the live configuration.
      this(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, periodDurationUs, windowDurationUs, positionInFirstPeriodUs, defaultPositionUs, isSeekable, isDynamic, false, tag, mediaItem, isLive ? mediaItem.d_3 : null);
   }
   public SinglePeriodTimeline2(long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, long periodDurationUs, long windowDurationUs, long positionInFirstPeriodUs, long defaultPositionUs, boolean isSeekable, boolean isDynamic, boolean isLive, @Nullable Object tag, ls7 mediaItem, @Nullable ls7.g liveConfiguration) {
      this.presentationStartTimeMs = presentationStartTimeMs;
      this.windowStartTimeMs = windowStartTimeMs;
      this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
      this.periodDurationUs = periodDurationUs;
      this.windowDurationUs = windowDurationUs;
      this.positionInFirstPeriodUs = positionInFirstPeriodUs;
      this.defaultPositionUs = defaultPositionUs;
      this.isSeekable = isSeekable;
      this.isDynamic = isDynamic;
      this.isLive = isLive;
      this.tag = tag;
      this.mediaItem = ls.e(mediaItem);
      this.liveConfiguration = liveConfiguration;
   }
}
