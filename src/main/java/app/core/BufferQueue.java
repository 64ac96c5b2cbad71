/*
 * Base for subtitle decoders that pools ten input buffers and two output buffers and decodes
 * queued input in time order. A caller borrows one input buffer at a time with dequeueInputBuffer,
 * fills it and hands it back through queueInputBuffer, which either drops it as too early or adds
 * it to a priority queue. dequeueOutputBuffer then drains queued input up to the position set by
 * setPositionUs, runs the subclass's decode on each buffer, and returns an output buffer when
 * isNewSubtitleDataAvailable reports data or when the end of stream is reached. Output buffers
 * return to the pool through their release method.
 */
package app.core;

import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

abstract class BufferQueue
implements SubtitleDecoder {
    private final ArrayDeque<InputBuffer> availableInputBuffers;
    private final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    /**
     * Ordered by InputBuffer.compareTo: end-of-stream buffers come last, then buffers sort by
     * timeUs, then by queueing sequence.
     */
    private final PriorityQueue<InputBuffer> queuedInputBuffers;
    private long playbackPositionUs;
    private long outputStartTimeUs;
    /**
     * The next sequence number, so buffers with equal timeUs come out in the order they were
     * queued; flush resets it to 0.
     */
    private long queuedInputBufferCount;
    @Nullable
    private InputBuffer dequeuedInputBuffer;

    public BufferQueue() {
        this.availableInputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 10; ++i) {
            this.availableInputBuffers.add(new InputBuffer());
        }
        this.availableOutputBuffers = new ArrayDeque<>();
        for (int j = 0; j < 2; ++j) {
            this.availableOutputBuffers.add(new OutputBuffer(this::releaseOutputBuffer));
        }
        this.queuedInputBuffers = new PriorityQueue<>();
        // While outputStartTimeUs holds this value, queueInputBuffer drops no buffer for being
        // early.
        this.outputStartTimeUs = -9223372036854775807L;
    }

    private void releaseInputBuffer(InputBuffer inputBuffer) {
        inputBuffer.clear();
        this.availableInputBuffers.add(inputBuffer);
    }

    @Override
    public final void setOutputStartTimeUs(long outputStartTimeUs) {
        this.outputStartTimeUs = outputStartTimeUs;
    }

    @Override
    @Nullable
    public SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        Preconditions2.checkState(this.dequeuedInputBuffer == null);
        // When all ten input buffers are queued or lent, the caller gets null and must drain
        // output first.
        if (this.availableInputBuffers.isEmpty()) {
            return null;
        }
        this.dequeuedInputBuffer = this.availableInputBuffers.pollFirst();
        return this.dequeuedInputBuffer;
    }

    @Override
    @Nullable
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // Without a free output buffer nothing is drained, so queued input waits until a caller
        // releases an output buffer.
        if (!this.availableOutputBuffers.isEmpty()) {
            // Queued input is taken in time order, and only up to the current playback position
            // set by setPositionUs.
            while (!this.queuedInputBuffers.isEmpty() && ArrayUtil.castNonNull(this.queuedInputBuffers.peek()).timeUs <= this.playbackPositionUs) {
                // Example: with the position at 5000 and inputs at 1000, 3000 and 7000, the 1000
                // buffer is decoded; if it yields no new data it goes back to the pool and 3000 is
                // tried, while 7000 stays queued.
                InputBuffer inputBuffer = ArrayUtil.castNonNull(this.queuedInputBuffers.poll());
                if (inputBuffer.isEndOfStream()) {
                    SubtitleOutputBuffer outputBuffer = ArrayUtil.castNonNull(this.availableOutputBuffers.pollFirst());
                    // An end-of-stream input yields an output buffer flagged with 4 and carrying
                    // no content.
                    outputBuffer.addFlag(4);
                    this.releaseInputBuffer(inputBuffer);
                    return outputBuffer;
                }
                this.decode(inputBuffer);
                if (this.isNewSubtitleDataAvailable()) {
                    Subtitle subtitle = this.createSubtitle();
                    SubtitleOutputBuffer contentBuffer = ArrayUtil.castNonNull(this.availableOutputBuffers.pollFirst());
                    contentBuffer.setContent(inputBuffer.timeUs, subtitle, Long.MAX_VALUE);
                    this.releaseInputBuffer(inputBuffer);
                    return contentBuffer;
                }
                this.releaseInputBuffer(inputBuffer);
            }
            return null;
        }
        return null;
    }

    protected final long getPositionUs() {
        return this.playbackPositionUs;
    }

    @Override
    public void queueInputBuffer(SubtitleInputBuffer subtitleInputBuffer) throws SubtitleDecoderException {
        Preconditions2.checkArgument(subtitleInputBuffer == this.dequeuedInputBuffer);
        InputBuffer inputBuffer = (InputBuffer)subtitleInputBuffer;
        // A buffer is dropped only when all four conditions hold. Example: with a start of 10000,
        // a buffer at timeUs 4000 goes back to the pool unqueued, while a buffer at
        // Long.MIN_VALUE, or any end-of-stream buffer, is queued.
        if (!inputBuffer.isEndOfStream() && inputBuffer.timeUs != Long.MIN_VALUE && this.outputStartTimeUs != -9223372036854775807L && inputBuffer.timeUs < this.outputStartTimeUs) {
            this.releaseInputBuffer(inputBuffer);
        } else {
            inputBuffer.sequence = this.queuedInputBufferCount++;
            this.queuedInputBuffers.add(inputBuffer);
        }
        this.dequeuedInputBuffer = null;
    }

    @Override
    public void release() {
    }

    @Override
    public void setPositionUs(long positionUs) {
        this.playbackPositionUs = positionUs;
    }

    protected abstract Subtitle createSubtitle();

    protected abstract void decode(SubtitleInputBuffer inputBuffer);

    protected abstract boolean isNewSubtitleDataAvailable();

    @Override
    public void flush() {
        // Returns queued and lent input buffers to the pool; outputStartTimeUs and any output
        // buffers held by callers are left as they are.
        this.queuedInputBufferCount = 0L;
        this.playbackPositionUs = 0L;
        while (!this.queuedInputBuffers.isEmpty()) {
            this.releaseInputBuffer(ArrayUtil.castNonNull(this.queuedInputBuffers.poll()));
        }
        InputBuffer inputBuffer = this.dequeuedInputBuffer;
        if (inputBuffer != null) {
            this.releaseInputBuffer(inputBuffer);
            this.dequeuedInputBuffer = null;
        }
    }

    /**
     * Takes from the same two-buffer pool that dequeueOutputBuffer uses, so each buffer a subclass
     * holds leaves one fewer for dequeueOutputBuffer.
     */
    @Nullable
    protected final SubtitleOutputBuffer getAvailableOutputBuffer() {
        return this.availableOutputBuffers.pollFirst();
    }

    protected void releaseOutputBuffer(SubtitleOutputBuffer outputBuffer) {
        outputBuffer.clear();
        this.availableOutputBuffers.add(outputBuffer);
    }

    private static final class InputBuffer
    extends SubtitleInputBuffer
    implements Comparable<InputBuffer> {
        private long sequence;

        private InputBuffer() {
        }

        @Override
        public int compareTo(InputBuffer other) {
            // Any end-of-stream buffer sorts after every other buffer, whatever its time.
            if (this.isEndOfStream() != other.isEndOfStream()) {
                return this.isEndOfStream() ? 1 : -1;
            }
            long delta = this.timeUs - other.timeUs;
            if (delta == 0L) {
                delta = this.sequence - other.sequence;
                if (delta == 0L) {
                    return 0;
                }
            }
            return delta > 0L ? 1 : -1;
        }
    }

    private static final class OutputBuffer
    extends SubtitleOutputBuffer {
        private DecoderOutputBuffer.Owner<OutputBuffer> owner;

        public OutputBuffer(DecoderOutputBuffer.Owner<OutputBuffer> owner) {
            this.owner = owner;
        }

        @Override
        public final void release() {
            this.owner.releaseOutputBuffer(this);
        }
    }

}
