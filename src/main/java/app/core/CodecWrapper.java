/*
 * Adapts an Android MediaCodec to the CodecAdapter interface, mostly by forwarding each call
 * straight to the wrapped codec. The nested Factory creates the codec by name, configures it and
 * then starts it, tracing each step with SectionTracer. If any step throws, the Factory releases
 * the codec before rethrowing. The constructor is private and receives an already started codec,
 * so instances come only from the Factory. On API 35 and later, an optional loudness controller is
 * given the codec on construction and has it removed again in release.
 */
package app.core;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class CodecWrapper implements CodecAdapter {

    public static class Factory implements CodecAdapter.AdapterFactory {
        @Override
        @SuppressLint({"WrongConstant"})
        public CodecAdapter createAdapter(CodecAdapter.Config config) throws IOException {
            MediaCodec mediaCodec = null;
            try {
                mediaCodec = createCodec(config);
                SectionTracer.begin("configureCodec");
                Surface surface = config.surface;
                // 8 is MediaCodec.CONFIGURE_FLAG_DETACHED_SURFACE
                int flags = (surface != null || !config.codecInfo.detachedSurfaceSupported || Build.VERSION.SDK_INT < 35) ? 0 : 8;
                // flags is 8 only when there is no output surface, the codec info reports
                // detached-surface support and the device runs API 35 or later. For example, a
                // null surface on API 34 still configures with 0.
                mediaCodec.configure(config.mediaFormat, surface, config.crypto, flags);
                SectionTracer.end();
                SectionTracer.begin("startCodec");
                mediaCodec.start();
                SectionTracer.end();
                return new CodecWrapper(mediaCodec, config.loudnessController);
            } catch (IOException | RuntimeException e) {
                // mediaCodec is still null if createCodec itself threw, so only a codec that was
                // actually created gets released. The original exception is then rethrown.
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
                throw e;
            }
        }

        /**
         * An overridable hook that requires codecInfo to be non-null. It creates the codec by its
         * name inside a trace section labelled with that name.
         */
        protected MediaCodec createCodec(CodecAdapter.Config config) throws IOException {
            Checks.checkNotNull(config.codecInfo);
            String str = config.codecInfo.name;
            SectionTracer.begin("createCodec:" + str);
            MediaCodec mediaCodecCreateByCodecName = MediaCodec.createByCodecName(str);
            SectionTracer.end();
            return mediaCodecCreateByCodecName;
        }
    }

    private final MediaCodec codec;

    @Nullable
    private final LoudnessController codecListener;

    private CodecWrapper(MediaCodec mediaCodec, @Nullable LoudnessController mediaCodecLoudnessControl) {
        this.codec = mediaCodec;
        this.codecListener = mediaCodecLoudnessControl;
        // The controller is attached only on API 35 or later and only when one was supplied.
        // release checks the same condition before removing the codec from it.
        if (Build.VERSION.SDK_INT < 35 || mediaCodecLoudnessControl == null) {
            return;
        }
        mediaCodecLoudnessControl.addCodec(mediaCodec);
    }

    @Override
    public int dequeueInputBufferIndex() {
        // A timeout of 0 makes this non-blocking. It returns a free buffer index, or a negative
        // value when none is available.
        return this.codec.dequeueInputBuffer(0L);
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        int iDequeueOutputBuffer;
        // Retry while the codec reports INFO_OUTPUT_BUFFERS_CHANGED (-3)
        do {
            // Other negative results, such as try-again-later or output-format-changed, go back to
            // the caller unchanged.
            iDequeueOutputBuffer = this.codec.dequeueOutputBuffer(bufferInfo, 0L);
        } while (iDequeueOutputBuffer == -3);
        return iDequeueOutputBuffer;
    }

    @Override
    public void detachOutputSurface() {
        this.codec.detachOutputSurface();
    }

    @Override
    public boolean requiresReconfiguration() {
        // Always false, so callers are never asked to rebuild the codec through this adapter.
        return false;
    }

    @Override
    public void flush() {
        this.codec.flush();
    }

    @Override
    @Nullable
    public ByteBuffer getInputBuffer(int index) {
        return this.codec.getInputBuffer(index);
    }

    @Override
    public MediaFormat getOutputFormat() {
        return this.codec.getOutputFormat();
    }

    @Override
    @Nullable
    public ByteBuffer getOutputBuffer(int index) {
        return this.codec.getOutputBuffer(index);
    }

    @Override
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        this.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer(int index, int offset, SampleCryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
        // The sample's crypto data is converted to the platform CryptoInfo before it is queued.
        this.codec.queueSecureInputBuffer(index, offset, cryptoInfo.getCryptoInfo(), presentationTimeUs, flags);
    }

    @Override
    public void release() {
        // The codec is stopped first only on API 30 to 32. The finally block makes sure the
        // listener removal and release still run even if stop throws.
        try {
            if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 33) {
                this.codec.stop();
            }
        } finally {
            if (Build.VERSION.SDK_INT >= 35 && this.codecListener != null) {
                this.codecListener.removeCodec(this.codec);
            }
            this.codec.release();
        }
    }

    @Override
    public void releaseOutputBufferAtTime(int index, long renderTimeNs) {
        // This overload takes a render timestamp in nanoseconds. releaseOutputBufferRendered below
        // uses the boolean overload to either render or drop the buffer.
        this.codec.releaseOutputBuffer(index, renderTimeNs);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        this.codec.setOutputSurface(surface);
    }

    @Override
    public void setParameters(Bundle bundle) {
        this.codec.setParameters(bundle);
    }

    @Override
    public void setVideoScalingMode(int scalingMode) {
        this.codec.setVideoScalingMode(scalingMode);
    }

    @Override
    public void releaseOutputBufferRendered(int index, boolean render) {
        this.codec.releaseOutputBuffer(index, render);
    }

    @Override
    public void setOnFrameRenderedListener(CodecAdapter.FrameRenderedListener listener, Handler handler) {
        // The platform callback's codec argument is ignored, and this wrapper is passed to the
        // listener instead, so listeners see the adapter rather than the raw MediaCodec.
        this.codec.setOnFrameRenderedListener(
                (mediaCodec, presentationTimeUs, nanoTime) -> listener.onFrameRendered(this, presentationTimeUs, nanoTime),
                handler);
    }
}
