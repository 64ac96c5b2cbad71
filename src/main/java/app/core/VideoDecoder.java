/*
 * Contract for a video decoder driven through a lifecycle of configure, initialize, start,
 * queueing samples, flush and release. An output surface and a playback start time can also be
 * set. Instances come from the nested Factory, whose create takes a Context, an EventListener, an
 * Executor, a long and a boolean, among other arguments.
 */
package app.core;

import android.content.Context;
import android.view.Surface;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.Executor;

public interface VideoDecoder {

    boolean isReady(int bufferSize);

    void start();

    void setPlaybackStartTime(long elapsedRealtimeNanos);

    void flush();

    void queueSample(
            int capacity, int flags, rt4 waitOnSample, List<Object> samples, long sample);

    void setOutput(@Nullable zuc output);

    /**
     * Both this method and initialize declare the checked rbe, so callers must handle it.
     */
    void setMode(int cap) throws rbe;

    int getBufferCapacity(int capacity);

    void queueInputBuffers(List<Object> samples);

    Surface getSurface(int cap);

    void initialize() throws rbe;

    void configure(kbe config);

    interface Factory {
        /**
         * Creates a new video decoder.
         */
        VideoDecoder create(
                Context encodedFrames,
                hf1 eventListener,
                yi2 syncTimeUs,
                EventListener format,
                Executor decodeParamsFrameQueueLength,
                long options,
                boolean executor);
    }

    /**
     * Declares no methods, so implementations get no callbacks through this type.
     */
    interface EventListener {
    }

    void release();
}
