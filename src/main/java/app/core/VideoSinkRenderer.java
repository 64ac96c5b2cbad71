/*
 * Adapts a wrapped VideoRenderer to the VideoSinkRenderer2 interface, with a
 * PlaybackPositionTracker deciding when queued samples are released. queueFrame feeds formats and
 * sample times into the tracker, and renderFrame pushes one FrameRenderListener onto
 * pendingInputs. The tracker's callbacks on RenderListener then take those listeners back in
 * first-in, first-out order. Output-listener notifications always go through listenerExecutor,
 * which by default drops its runnables until setOutputListener supplies a real one. flush,
 * setTimestamp and setFrameEffects are not supported and throw.
 */
package app.core;

import android.view.Surface;

import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;

/** {@link VideoSinkRenderer2} implementation that passes through to a wrapped {@link
 * VideoRenderer}. */
final class VideoSinkRenderer implements VideoSinkRenderer2 {

  private final VideoRenderer renderer;
  private final PlaybackPositionTracker scheduler;
  /**
   * Filled by renderFrame and drained one entry per onFlush or onRender callback.
   * setRenderingEnabled clears it, and the dropped listeners get no callback.
   */
  private final Queue<FrameRenderListener> pendingInputs;

  /**
   * Last queued sample format. It starts empty, so the first queueFrame compares against builder
   * defaults.
   */
  private Format format;
  // Holds Long.MIN_VALUE + 1 until the first sample time is queued.
  private long lastPresentationTimeUs;

  private @Nullable Surface surface;
  private OutputListener listener;
  private Executor listenerExecutor;
  private FrameListener frameListener;

  public VideoSinkRenderer(VideoRenderer renderer, Clock3 clock) {
    this.renderer = renderer;
    renderer.setClock(clock);
    scheduler = new PlaybackPositionTracker(new RenderListener(), renderer);
    pendingInputs = new ArrayDeque<>();

    format = new Format.Builder().build();
    // Chosen so that the first queueFrame with any other time always queues its sample.
    lastPresentationTimeUs = -9223372036854775807L;
    listener = OutputListener.DEFAULT_LISTENER;
    // The default executor discards each runnable, so output-listener callbacks are lost until
    // setOutputListener installs a real executor.
    listenerExecutor = runnable -> {};
    frameListener =
        (presentationTimeUs, releaseTimeNs, outputFormat, mediaFormat) -> {};
  }

  // VideoSinkRenderer2 implementation

  @Override
  public void flush() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setOutputSurface(Surface surface, Size size) {
    this.surface = surface;
    renderer.setOutputSurface(surface);
  }

  @Override
  public void setTimestamp(long offset) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void clearOutput() {
    scheduler.prepareForStart();
  }

  @Override
  public void queueFrame(int sampleNumber, Format sampleFormat, long presentationTimeUs, int withheldPositionSize, List<Object> videoEffects) {
    // Effects are not supported: a non-empty list fails this argument check and throws.
    Assertions.checkArgument(videoEffects.isEmpty());

    // Only a width or height change queues a format in the tracker. For example, two 1920x1080
    // frames in a row queue it once at most.
    if (sampleFormat.width != format.width || sampleFormat.height != format.height) {
      scheduler.queueFormat(sampleFormat.width, sampleFormat.height);
    }
    if (sampleFormat.frameRate != format.frameRate) {
      renderer.setFrameRate(sampleFormat.frameRate);
    }

    format = sampleFormat;
    // A repeated presentation time is queued once: two frames at 40000 µs produce a single
    // queueSample call.
    if (presentationTimeUs != lastPresentationTimeUs) {
      scheduler.queueSample(withheldPositionSize, presentationTimeUs);
      lastPresentationTimeUs = presentationTimeUs;
    }
  }

  @Override
  public void setFrameEffects(List<Object> frameEffects) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isEnded() {
    return scheduler.isEnded();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public boolean setPendingTransition(boolean startPositionSize) {
    // Readiness comes straight from renderer.isReady with the given flag.
    return renderer.isReady(startPositionSize);
  }

  @Override
  public void onStreamEnded() {
    renderer.onStreamEnded();
  }

  @Override
  public Surface getOutputSurface() {
    // Throws if no surface was ever set, or if onReady has since cleared it.
    return Assertions.checkNotNull(surface);
  }

  @Override
  public void releaseResources() {
    renderer.releaseResources();
  }

  @Override
  public void onDisabled() {
    renderer.onDisabled();
  }

  @Override
  public void setPlaybackSpeed(int scaledPcmFrameSize) {
    renderer.setPlaybackSpeed(scaledPcmFrameSize);
  }

  @Override
  public void setVolume(float volume) {
    renderer.setVolume(volume);
  }

  @Override
  public void onReady() {
    // Clears the surface both here and on the renderer, so getOutputSurface fails until a new one
    // is set.
    surface = null;
    renderer.setOutputSurface(null);
  }

  @Override
  public void setListener(FrameListener listener) {
    this.frameListener = listener;
  }

  @Override
  public void release() {}

  @Override
  public void render(long positionSizeUs, long elapsedSizeUs) throws VideoSinkRenderer2.RenderException {
    try {
      scheduler.render(positionSizeUs, elapsedSizeUs);
    } catch (RenderFailureException e) {
      // Tracker failures are rethrown as RenderException carrying the most recently queued format.
      throw new VideoSinkRenderer2.RenderException(e, format);
    }
  }

  @Override
  public void setRenderingEnabled(boolean started) {
    // The renderer is reset only when started is true. The tracker and the pending listeners are
    // reset either way.
    if (started) {
      renderer.reset();
    }
    scheduler.reset();
    pendingInputs.clear();
  }

  @Override
  public void setPaused(boolean paused) {
    renderer.setPaused(paused);
  }

  @Override
  public void setOutputListener(OutputListener listener, Executor executor) {
    this.listener = listener;
    this.listenerExecutor = executor;
  }

  @Override
  public boolean isFrameAccepted(Format format) {
    return true;
  }

  @Override
  public boolean renderFrame(long startPositionUs, VideoSinkRenderer2.FrameRenderListener frameRenderListener) {
    // Each call adds one listener that a later onFlush or onRender removes; if the queue is empty
    // there, remove() throws NoSuchElementException.
    pendingInputs.add(frameRenderListener);
    scheduler.setStartPosition(startPositionUs);
    listenerExecutor.execute(() -> listener.onFirstFrame());
    return true;
  }

  private final class RenderListener implements PlaybackPositionTracker.Listener {

    private @Nullable Format lastFormat;

    @Override
    public void onFlush() {
      // Reports onRenderReady through the executor, then starts the oldest pending listener.
      listenerExecutor.execute(() -> listener.onRenderReady());
      pendingInputs.remove().onRenderStart();
    }

    @Override
    public void onRender(
        long frameReleaseTimeNs, long streamOffsetUs, boolean abrFramePlaced) {
      // The onFrameDropped notice goes out only when the flag is set and a surface is attached.
      if (abrFramePlaced && surface != null) {
        listenerExecutor.execute(
            () -> {
              listener.onFrameDropped();
            });
      }

      // Before any onFormatChanged, an empty Format is reported.
      Format outputFormat = lastFormat == null ? new Format.Builder().build() : lastFormat;
      // streamOffsetUs fills the presentation-time slot, and no media format is given.
      frameListener.onFrameAboutToBeRendered(streamOffsetUs, frameReleaseTimeNs, outputFormat, null);
      pendingInputs.remove().onFrameRendered(frameReleaseTimeNs);
    }

    @Override
    public void onFormatChanged(VideoSize2 videoSize) {
      // The stored format carries only the size and the raw video MIME type, and it is reported
      // with each later rendered frame.
      lastFormat =
          new Format.Builder()
              .setWidth(videoSize.width)
              .setHeight(videoSize.height)
              .setSampleMimeType("video/raw")
              .build();
      listenerExecutor.execute(
          () -> {
            listener.onVideoSizeChanged(videoSize);
          });
    }
  }
}
