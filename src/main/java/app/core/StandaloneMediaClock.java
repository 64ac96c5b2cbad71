/*
 * A media clock that, while started, advances a position from baseUs by the elapsed realtime read
 * from the injected clock, scaled by the playback parameters. start, stop and parameter changes
 * rebase baseUs to the current position. A stopped clock therefore returns a frozen position. Time
 * already run keeps the speed it ran at when the parameters change.
 */
package app.core;

public final class StandaloneMediaClock implements MediaClock {
   private final Clock3 clock;
   private long baseUs;
   private long lastElapsedRealtimeMs;
   private PlaybackParams playbackParameters;
   private boolean started;

   public StandaloneMediaClock(Clock3 clock) {
      this.clock = clock;
      this.playbackParameters = PlaybackParams.DEFAULT;
   }

   public void resetPosition(long positionUs) {
      this.baseUs = positionUs;
      if (this.started) {
         // While stopped, only the base changes, and start records the timestamp later.
         this.lastElapsedRealtimeMs = this.clock.elapsedRealtime();
      }

   }

   public void start() {
      // A repeated start keeps the first timestamp, so time is not lost.
      if (!this.started) {
         this.lastElapsedRealtimeMs = this.clock.elapsedRealtime();
         this.started = true;
      }

   }

   @Override
   public void setPlaybackParameters(PlaybackParams playbackParameters) {
      if (this.started) {
         // Folding elapsed time into baseUs first means time run before the change counts at the
         // old speed, not the new one.
         this.resetPosition(this.getPositionUs());
      }

      this.playbackParameters = playbackParameters;
   }

   public void stop() {
      if (this.started) {
         // The position is captured before started turns false, because getPositionUs only adds
         // elapsed time while started.
         this.resetPosition(this.getPositionUs());
         this.started = false;
      }

   }

   @Override
   public PlaybackParams getPlaybackParameters() {
      return this.playbackParameters;
   }

   @Override
   public long getPositionUs() {
      long positionUs = this.baseUs;
      if (this.started) {
         // Elapsed time is in milliseconds since the last rebase, not since start.
         long elapsedMs = this.clock.elapsedRealtime() - this.lastElapsedRealtimeMs;
         PlaybackParams parameters = this.playbackParameters;
         // At normal speed the elapsed time is only converted to microseconds
         positionUs += parameters.speed == 1.0F ? MediaUtil.msToUs(elapsedMs) : parameters.scaleElapsedTime(elapsedMs);
      }

      return positionUs;
   }
}
