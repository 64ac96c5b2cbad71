package app.core;

import android.view.Surface;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Sink that takes queued frames and renders them to an output Surface, reporting through the
 * listeners below.
 */
public interface VideoSinkRenderer2 {

	/** Listener for output changes. */
	interface OutputListener {
		/** Default listener which does nothing. */
		OutputListener DEFAULT_LISTENER = new OutputListener() {};

		default void onVideoSizeChanged(VideoSize2 videoSize) {}

		default void onFirstFrame() {}

		default void onRenderReady() {}

		default void onFrameDropped() {}
	}

	/** Thrown by {@link #render(long, long)} and {@link #isFrameAccepted(rt4)}. */
	final class RenderException extends Exception {
		/**
		 * The rt4 given at construction, kept alongside the cause.
		 */
		public final rt4 format;

		public RenderException(Throwable cause, rt4 format) {
			super(cause);
			this.format = format;
		}
	}

	/** Listener for frame rendering events. */
	interface FrameRenderListener {
		void onRenderStart();

		void onFrameRendered(long renderTimeNs);
	}

	void setListener(SinkListener listener);

	void setPlaybackSpeed(int speed);

	void setVolume(float volume);

	void render(long timeUs, long elapsedRealtimeUs) throws RenderException;

	Surface getOutputSurface();

	void setOutputSurface(
			Surface outputSurface, f7c outputResolution);

	void onReady();

	void setRenderingEnabled(boolean renderNextFrame);

	void onStreamEnded();

	boolean isEnded();

	void flush();

	void releaseResources();

	void release();

	boolean isInitialized();

	boolean isFrameAccepted(rt4 format) throws RenderException;

	void queueFrame(int count, rt4 format, long offset, int flags, List<Object> playbackEffects);

	void setFrameEffects(List<Object> playbackEffects);

	void setTimestamp(long timeUs);

	void setPaused(boolean paused);

	void onDisabled();

	/**
	 * Sets the {@linkplain OutputListener output listener}.
	 *
	 * @param outputListener The {@linkplain OutputListener output listener}.
	 * @param executor The {@linkplain Executor executor} for output listener events.
	 */
	void setOutputListener(OutputListener outputListener, Executor executor);

	void clearOutput();

	boolean renderFrame(
			long framePresentationTimeUs,
			VideoSinkRenderer2.FrameRenderListener frameRenderListener);

	boolean setPendingTransition(boolean isPendingTransition);
}
