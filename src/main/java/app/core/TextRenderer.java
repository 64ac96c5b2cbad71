package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import java.util.List;

/** A renderer for text. */
public final class TextRenderer extends BaseRenderer implements Handler.Callback {

  /**
   * When this is null, dispatchCues calls the listener directly instead of posting a message.
   */
  @Nullable private final Handler outputHandler;
  private final TextOutput outputListener;
  private final SubtitleDecoderFactory decoderFactory;
  private final FormatHolder formatHolder;

  @Nullable private SubtitleDecoder decoder;
  @Nullable private Format streamFormat;
  @Nullable private SubtitleOutputBuffer currentSubtitle;
  @Nullable private SubtitleOutputBuffer nextSubtitle;

  // 0: no replacement, 1: an end-of-stream buffer must be queued before the decoder is replaced,
  // 2: waiting for the decoder to output end of stream before it is replaced.
  private int decoderState;
  /**
   * Index of the next event in currentSubtitle. It is -1 after release, which makes
   * getNextEventTimeUs return Long.MAX_VALUE.
   */
  private int eventIndex;
  @Nullable private SubtitleInputBuffer inputBuffer;

  /**
   * -9223372036854775807L marks an unset time in these fields, and toRelativeTimeUs asserts that
   * its inputs are set.
   */
  private long finalStreamEndPositionUs;
  private long streamOffsetUs;
  private long lastRenderTimeUs;

  /**
   * Set whenever a decoder is created and cleared by a read sample or by end of input. While it is
   * set, samples are not queued.
   */
  private boolean pendingReset;
  private boolean inputStreamEnded;
  private boolean outputStreamEnded;

  /**
   * Creates a {@link TextRenderer} for the default cue replacement behavior.
   *
   * @param outputListener A listener to which the cues should be sent.
   * @param outputLooper The looper associated with the thread on which the listener should be
   *     invoked, or {@code null} if the listener should be invoked synchronously.
   */
  public TextRenderer(TextOutput outputListener, @Nullable Looper outputLooper) {
    this(outputListener, outputLooper, SubtitleDecoderFactory.a);
  }

  /**
   * Creates a {@link TextRenderer}.
   *
   * @param outputListener A listener to which the cues should be sent.
   * @param outputLooper The looper associated with the thread on which the listener should be
   *     invoked, or {@code null} if the listener should be invoked synchronously.
   * @param decoderFactory A decoder factory to be used to create {@link SubtitleDecoder}s.
   */
  public TextRenderer(
      TextOutput outputListener, @Nullable Looper outputLooper, SubtitleDecoderFactory decoderFactory) {
    super(3);
    this.outputListener = Assertions.e(outputListener);
    outputHandler = outputLooper == null ? null : Util.createHandler(outputLooper, /* callback= */ this);
    this.decoderFactory = decoderFactory;
    formatHolder = new FormatHolder();
    finalStreamEndPositionUs = -9223372036854775807L;
    streamOffsetUs = -9223372036854775807L;
    lastRenderTimeUs = -9223372036854775807L;
  }

  @Override
  public String getName() {
    return "TextRenderer";
  }

  /** Takes the format and offset of a new stream and signals the replacement of an existing decoder. */
  @Override
  protected void D(Format[] formats, long startPositionUs, long offsetUs)  {
    streamOffsetUs = offsetUs;
    // Only the first format is used.
    streamFormat = formats[0];
    if (decoder != null) {
      // An existing decoder is not swapped here; decoderState makes render drain it first. With no
      // decoder, one is created at once.
      decoderState = 1;
    } else {
      createDecoder();
    }
  }

  /**
   * Sets position to stop rendering at for the final stream.
   *
   * <p>Must only be called while the current stream is final.
   *
   * @param streamEndPositionUs The position to stop rendering at.
   */
  public void setFinalStreamEndPositionUs(long streamEndPositionUs) {
    Assertions.g(isCurrentStreamFinal());
    finalStreamEndPositionUs = streamEndPositionUs;
  }

  @Override
  public int a(Format format) {
    if (decoderFactory.a(format)) {
      return RendererCapabilities.create(
          format.E == 0 ? 4 : 2);
    } else if (MimeTypes.n(format.l)) {
      return RendererCapabilities.create(1);
    } else {
      return RendererCapabilities.create(0);
    }
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public boolean isEnded() {
    return outputStreamEnded;
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) {
    lastRenderTimeUs = positionUs;
    // Once past the final stream's end position, cues are dropped and the renderer ends, even if
    // subtitles remain.
    if (isCurrentStreamFinal()
        && finalStreamEndPositionUs != -9223372036854775807L
        && positionUs >= finalStreamEndPositionUs) {
      releaseCurrentSubtitles();
      outputStreamEnded = true;
    }
    if (outputStreamEnded) {
      return;
    }

    // Output is dequeued before the started check, so it is fetched even while not started.
    if (nextSubtitle == null) {
      Assertions.e(decoder).setPositionUs(positionUs);
      try {
        nextSubtitle = Assertions.e(decoder).dequeueOutputBuffer();
      } catch (SubtitleDecoderException e) {
        handleDecodeError(e);
        return;
      }
    }

    if (getState() != 2) {
      // We're not started.
      return;
    }

    boolean textRendererNeedsUpdate = false;
    if (currentSubtitle != null) {
      // We're iterating through the events in a subtitle. Set textRendererNeedsUpdate if we
      // advance to the next event.
      long subsequentEventTimeUs = getNextEventTimeUs();
      // Steps over every event at or before positionUs, so several events can be passed in one
      // call after a jump.
      while (subsequentEventTimeUs <= positionUs) {
        eventIndex++;
        subsequentEventTimeUs = getNextEventTimeUs();
        textRendererNeedsUpdate = true;
      }
    }

    if (nextSubtitle != null) {
      if (nextSubtitle.h()) {
        // Acts only once the current subtitle has no remaining events. In state 2 the decoder is
        // replaced; otherwise output ends.
        if (!textRendererNeedsUpdate && getNextEventTimeUs() == Long.MAX_VALUE) {
          if (decoderState == 2) {
            resetDecoder();
          } else {
            releaseCurrentSubtitles();
            outputStreamEnded = true;
          }
        }
      } else if (nextSubtitle.b <= positionUs) {
        // The previous subtitle gets m() before it is dropped, as in releaseCurrentSubtitles.
        if (currentSubtitle != null) {
          currentSubtitle.m();
        }
        eventIndex = nextSubtitle.getNextEventTimeIndex(positionUs);
        currentSubtitle = nextSubtitle;
        nextSubtitle = null;
        textRendererNeedsUpdate = true;
      }
    }

    if (textRendererNeedsUpdate) {
      Assertions.e(currentSubtitle);
      // Cue time is the latest event at or before positionUs, minus the stream offset. An event at
      // 5000000 with offset 1000000 gives 4000000.
      long previousEventTimeUs = getPreviousEventTimeUs(positionUs);
      long subtitleTimeUs = toRelativeTimeUs(previousEventTimeUs);
      List<Cue> cuesAtTimeUs = currentSubtitle.getCues(positionUs);
      dispatchCues(new CueGroup(cuesAtTimeUs, subtitleTimeUs));
    }

    if (decoderState == 2) {
      // The decoder is waiting to be replaced.
      return;
    }

    try {
      while (!inputStreamEnded) {
        // A buffer held in inputBuffer from an earlier call is reused before a new one is
        // dequeued. Null from the decoder means none is free.
        SubtitleInputBuffer nextInputBuffer = inputBuffer;
        if (nextInputBuffer == null) {
          nextInputBuffer = Assertions.e(decoder).dequeueInputBuffer();
          if (nextInputBuffer == null) {
            return;
          }
          inputBuffer = nextInputBuffer;
        }
        // The held buffer is sent after l(4) instead of being filled from the stream. State 2 then
        // blocks further input until the decoder is replaced.
        if (decoderState == 1) {
          nextInputBuffer.l(4);
          Assertions.e(decoder).queueInputBuffer(nextInputBuffer);
          inputBuffer = null;
          decoderState = 2;
          return;
        }
        // -4 is handled as a filled buffer and -3 returns; any other result loops again.
        int result = E(formatHolder, nextInputBuffer, /* readFlags= */ 0);
        if (result == -4) {
          if (nextInputBuffer.h()) {
            inputStreamEnded = true;
            pendingReset = false;
          } else {
            Format format = formatHolder.b;
            if (format == null) {
              // We haven't received the format yet.
              return;
            }
            nextInputBuffer.i = format.p;
            nextInputBuffer.o();
            // Samples are held back until one clears the pending reset.
            pendingReset &= !nextInputBuffer.k();
          }
          // While a reset is pending, the buffer stays in inputBuffer and is refilled by the next
          // read.
          if (!pendingReset) {
            Assertions.e(decoder).queueInputBuffer(nextInputBuffer);
            inputBuffer = null;
          }
        } else if (result == -3) {
          return;
        }
      }
    } catch (SubtitleDecoderException e) {
      handleDecodeError(e);
    }
  }

  @Override
  protected void x() {
    // Empty cues are emitted before the offset and render time are cleared, because
    // toRelativeTimeUs asserts that both are set.
    streamFormat = null;
    finalStreamEndPositionUs = -9223372036854775807L;
    emitEmptyCues();
    streamOffsetUs = -9223372036854775807L;
    lastRenderTimeUs = -9223372036854775807L;
    releaseDecoder();
  }

  @Override
  protected void z(long positionUs, boolean joining) {
    // Set first so that emitEmptyCues can compute a relative time.
    lastRenderTimeUs = positionUs;
    emitEmptyCues();
    inputStreamEnded = false;
    outputStreamEnded = false;
    finalStreamEndPositionUs = -9223372036854775807L;
    // A decoder in mid-replacement is recreated. Otherwise the subtitles are released and the
    // existing decoder is flushed.
    if (decoderState != 0) {
      resetDecoder();
    } else {
      releaseCurrentSubtitles();
      Assertions.e(decoder).flush();
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    // dispatchCues only ever sends what 0, so any other message is rejected.
    switch (msg.what) {
      case 0:
        deliverCues((CueGroup) msg.obj);
        return true;
      default:
        throw new IllegalStateException();
    }
  }

  // Internal methods.

  private void emitEmptyCues() {
    // Requires lastRenderTimeUs and streamOffsetUs to be set, or the assertions in
    // toRelativeTimeUs fail.
    dispatchCues(new CueGroup(ImmutableList.of(), toRelativeTimeUs(lastRenderTimeUs)));
  }

  /**
   * Returns the most recent event time in the current subtitle whose time is at or before {@code
   * positionUs}, or the start time of the current subtitle if all its events are after {@code
   * positionUs}.
   */
  private long getPreviousEventTimeUs(long positionUs) {
    // With events at 1000, 2000 and 3000, position 2500 gives 2000, and position 500 gives
    // currentSubtitle.b.
    int previousEventIndex = currentSubtitle.getNextEventTimeIndex(positionUs);
    if (previousEventIndex == 0 || currentSubtitle.getEventTimeCount() == 0) {
      return currentSubtitle.b;
    } else if (previousEventIndex == -1) {
      return currentSubtitle.getEventTime(currentSubtitle.getEventTimeCount() - 1);
    } else {
      return currentSubtitle.getEventTime(previousEventIndex - 1);
    }
  }

  /**
   * Long.MAX_VALUE means there is no further event, which ends the advance loop in render.
   */
  private long getNextEventTimeUs() {
    if (eventIndex == -1) {
      return Long.MAX_VALUE;
    }
    Assertions.e(currentSubtitle);
    if (eventIndex >= currentSubtitle.getEventTimeCount()) {
      return Long.MAX_VALUE;
    }
    return currentSubtitle.getEventTime(eventIndex);
  }

  private long toRelativeTimeUs(long timeUs) {
    Assertions.g(timeUs != -9223372036854775807L);
    Assertions.g(streamOffsetUs != -9223372036854775807L);
    return timeUs - streamOffsetUs;
  }

  /**
   * The exception is not rethrown: displayed cues are cleared and a new decoder is started.
   */
  private void handleDecodeError(SubtitleDecoderException e) {
    Log.d("TextRenderer", "Subtitle decoding failed. streamFormat=" + streamFormat, e);
    emitEmptyCues();
    resetDecoder();
  }

  private void createDecoder() {
    pendingReset = true;
    // Needs streamFormat to be set, so a decoder can only be created after a stream has arrived.
    decoder = decoderFactory.b(Assertions.e(streamFormat));
  }

  private void deliverCues(CueGroup cueGroup) {
    outputListener.onCues(cueGroup.cues);
    outputListener.n(cueGroup);
  }

  private void releaseCurrentSubtitles() {
    inputBuffer = null;
    eventIndex = -1;
    if (currentSubtitle != null) {
      currentSubtitle.m();
      currentSubtitle = null;
    }
    if (nextSubtitle != null) {
      nextSubtitle.m();
      nextSubtitle = null;
    }
  }

  private void releaseDecoder() {
    releaseCurrentSubtitles();
    Assertions.e(decoder).release();
    decoder = null;
    // Returning to 0 leaves no replacement pending for the next decoder.
    decoderState = 0;
  }

  private void resetDecoder() {
    releaseDecoder();
    createDecoder();
  }

  private void dispatchCues(CueGroup cueGroup) {
    // With a handler, cues are posted as message 0 and delivered by handleMessage on the looper's
    // thread.
    if (outputHandler != null) {
      outputHandler.obtainMessage(0, cueGroup).sendToTarget();
    } else {
      deliverCues(cueGroup);
    }
  }

}
