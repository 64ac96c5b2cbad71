/*
 * Follows the positions of samples passed in and tells a Listener about format changes, flushes
 * and renders. queueSample and queueFormat store offsets and formats in two xed queues, keyed by a
 * start time taken from pendingStartUs. render loops until positionClock.e() is true: for each
 * next sample time it looks up the offset and the format and acts on the code timeline.c returns.
 * setStartPosition, prepareForStart and reset manage the positions that isEnded compares.
 */
package app.core;

import app.core.da1;
import app.core.jh7;
import app.core.jy3;
import app.core.ls;
import app.core.tbe;
import app.core.xed;
import app.core.zce;

final class PlaybackPositionTracker {

    private final Listener listener;
    private final tbe timeline;
    private final jh7 positionClock;
    private final xed<zce> formatQueue;
    private final xed<Long> offsetQueue;
    private final tbe.a periodHolder;
    private long lastOffsetUs;
    /**
     * -9223372036854775807L is the unset value for pendingStartUs, lastPositionUs and lastSeekUs;
     * every check for it is by equality.
     */
    private long pendingStartUs = -9223372036854775807L;
    private zce currentFormat;
    private long lastPositionUs;
    private long lastSeekUs;

    public PlaybackPositionTracker(Listener listener, tbe timeline) {
        this.listener = listener;
        this.timeline = timeline;
        this.periodHolder = new tbe.a();
        this.formatQueue = new xed<>();
        this.offsetQueue = new xed<>();
        this.positionClock = new jh7();
        this.currentFormat = zce.e;
        this.lastPositionUs = -9223372036854775807L;
        this.lastSeekUs = -9223372036854775807L;
    }

    public void reset() {
        this.positionClock.b();
        this.pendingStartUs = -9223372036854775807L;
        this.lastPositionUs = -9223372036854775807L;
        this.lastSeekUs = -9223372036854775807L;
        // takeLast calls h on the queue until k() is 1 and returns the final h result, which
        // becomes lastOffsetUs.
        if (this.offsetQueue.k() > 0) {
            this.lastOffsetUs = (Long)takeLast(this.offsetQueue);
        }

        if (this.formatQueue.k() > 0) {
            zce lastFormat = takeLast(this.formatQueue);
            // The kept format is queued again under key 0L, the same key queueFormat uses when no
            // start is pending.
            this.formatQueue.a(0L, lastFormat);
        }

    }

    public boolean isEnded() {
        // True once prepareForStart has copied a start into lastSeekUs and render has since set
        // lastPositionUs to that exact value. setStartPosition clears lastSeekUs, so this is false
        // until prepareForStart runs again.
        return this.lastSeekUs != -9223372036854775807L && this.lastPositionUs == this.lastSeekUs;
    }

    public void setStartPosition(long positionUs) {
        this.positionClock.a(positionUs);
        this.pendingStartUs = positionUs;
        this.lastSeekUs = -9223372036854775807L;
    }

    public void queueSample(int eventType, long offsetUs) {
        // When positionClock.e() is true, the offset takes effect at once and timeline.j receives
        // eventType; otherwise the offset is queued for updateStreamOffset to find during render.
        if (this.positionClock.e()) {
            this.timeline.j(eventType);
            this.lastOffsetUs = offsetUs;
        } else {
            xed<Long> offsets = this.offsetQueue;
            // With no pending start, offsets are keyed at -4611686018427387904L; after
            // setStartPosition(1000) they are keyed at 1001.
            long startUs = this.pendingStartUs == -9223372036854775807L ? -4611686018427387904L : this.pendingStartUs + 1L;
            long timeUs = offsetUs;
            offsets.a(startUs, timeUs);
        }

    }

    public void queueFormat(int width, int height) {
        xed<zce> formats = this.formatQueue;
        // Formats are keyed at 0 when no start is pending, otherwise at pendingStartUs + 1, for
        // example 1001 after setStartPosition(1000).
        long startUs = this.pendingStartUs == -9223372036854775807L ? 0L : this.pendingStartUs + 1L;
        zce newFormat = new zce(width, height);
        formats.a(startUs, newFormat);
    }

    public void render(long positionUs, long elapsedRealtimeUs) throws jy3 {
        while(!this.positionClock.e()) {
            long nextSampleTimeUs = this.positionClock.d();
            // A changed stream offset is passed to timeline.j(2) before timeline.c judges the
            // sample.
            if (this.updateStreamOffset(nextSampleTimeUs)) {
                this.timeline.j(2);
            }

            int renderFrameResult = this.timeline.c(nextSampleTimeUs, positionUs, elapsedRealtimeUs, this.lastOffsetUs, false, false, this.periodHolder);
            // Codes 0 and 1 record the position and call updateRenderer; 2 and 3 record it and run
            // resetState; 4 only records it; 5 leaves the loop; any other code throws.
            if (renderFrameResult != 0 && renderFrameResult != 1) {
                if (renderFrameResult != 2 && renderFrameResult != 3) {
                    if (renderFrameResult != 4) {
                        if (renderFrameResult != 5) {
                            throw new IllegalStateException(String.valueOf(renderFrameResult));
                        }
                        break;
                    }

                    this.lastPositionUs = nextSampleTimeUs;
                    continue;
                }

                this.lastPositionUs = nextSampleTimeUs;
                this.resetState();
            } else {
                this.lastPositionUs = nextSampleTimeUs;
                boolean hasReadStreamToEnd = renderFrameResult == 0;
                this.updateRenderer(hasReadStreamToEnd);
            }
        }

    }

    public void prepareForStart() {
        if (this.pendingStartUs == -9223372036854775807L) {
            // With no pending start, both values become Long.MIN_VALUE, and the line below copies
            // that into lastSeekUs, so isEnded is true immediately.
            this.pendingStartUs = Long.MIN_VALUE;
            this.lastPositionUs = Long.MIN_VALUE;
        }

        this.lastSeekUs = this.pendingStartUs;
    }

    private void resetState() {
        this.positionClock.f();
        this.listener.onFlush();
    }

    private static <T> T takeLast(xed<T> queue) {
        // ls.a receives the non-empty check; both callers call takeLast only when k() is above 0.
        ls.a(queue.k() > 0);

        while(queue.k() > 1) {
            queue.h();
        }

        return ls.e(queue.h());
    }

    private boolean updateStreamOffset(long nextFrameTimeUs) {
        Long streamOffset = this.offsetQueue.i(nextFrameTimeUs);
        // The boxed offset is unboxed for the comparison, so an equal value counts as unchanged
        // and returns false.
        if (streamOffset != null && streamOffset != this.lastOffsetUs) {
            this.lastOffsetUs = streamOffset;
            return true;
        } else {
            return false;
        }
    }

    private boolean updateFormat(long nextFrameTimeUs) {
        zce format = this.formatQueue.i(nextFrameTimeUs);
        // zce.e, the starting value of currentFormat, is never reported as a change, and neither
        // is a repeat of the current format.
        if (format != null && !format.equals(zce.e) && !format.equals(this.currentFormat)) {
            this.currentFormat = format;
            return true;
        } else {
            return false;
        }
    }

    private void updateRenderer(boolean hasReadStreamToEnd) {
        // The value from positionClock.f() is used both for the format lookup and as the
        // presentation time passed to onRender.
        long frameTimeUs = this.positionClock.f();
        if (this.updateFormat(frameTimeUs)) {
            this.listener.onFormatChanged(this.currentFormat);
        }

        // When timeline.c returned 0, the release time is the current da1.a.nanoTime(); when it
        // returned 1, the time comes from periodHolder.g(), the holder passed into timeline.c.
        long releaseTimeNs = hasReadStreamToEnd ? da1.a.nanoTime() : this.periodHolder.g();
        this.listener.onRender(releaseTimeNs, frameTimeUs, this.timeline.g());
    }


    /**
     * render calls onFormatChanged just before onRender when the format changed; resetState calls
     * onFlush.
     */
    interface Listener {
        void onFormatChanged(zce videoSize);

        void onFlush();

        void onRender(long renderTimeNs, long presentationTimeUs, boolean readyToRenderNextFrame);
    }
}
