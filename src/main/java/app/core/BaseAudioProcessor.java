/*
 * Keeps the format and buffer state of a chained audio processor, so a subclass only decides
 * formats and fills output. configure stores the pending input format and the output format that
 * createOutputFormat derives. Those formats become the active ones only when flush runs, so
 * callers must configure and then flush before processing. A subclass writes into the buffer from
 * prepareOutputBuffer. That buffer is then the pending output until getOutput takes it.
 * queueEndOfStream marks the input as ended, and isEnded becomes true once the pending output has
 * also been taken.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    /**
     * Scratch buffer that is reused across calls, so output is allocated again only when a larger
     * size is asked for. It is distinct from outputBuffer, which is the pending result.
     */
    private ByteBuffer buffer = AudioProcessor.EMPTY_BUFFER;
    protected AudioProcessor.AudioFormat activeInputFormat;
    protected AudioProcessor.AudioFormat activeOutputFormat;
    private boolean inputEnded;
    private AudioProcessor.AudioFormat inputFormat = AudioProcessor.AudioFormat.NOT_SET;
    private ByteBuffer outputBuffer = buffer;
    private AudioProcessor.AudioFormat outputFormat = AudioProcessor.AudioFormat.NOT_SET;

    public BaseAudioProcessor() {
        AudioProcessor.AudioFormat notSet = AudioProcessor.AudioFormat.NOT_SET;
        activeInputFormat = notSet;
        activeOutputFormat = notSet;
    }

    @Override
    public final AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat format)
            throws AudioProcessor.UnhandledAudioFormatException {
        inputFormat = format;
        AudioProcessor.AudioFormat newOutputFormat = createOutputFormat(format);
        outputFormat = newOutputFormat;
        // A subclass signals that it has nothing to do by returning NOT_SET. In that case isActive
        // is false and callers get NOT_SET back, not the derived format.
        return isActive() ? newOutputFormat : AudioProcessor.AudioFormat.NOT_SET;
    }

    protected abstract AudioProcessor.AudioFormat createOutputFormat(AudioProcessor.AudioFormat format)
            throws AudioProcessor.UnhandledAudioFormatException;

    protected final boolean hasOutputRemaining() {
        return outputBuffer.hasRemaining();
    }

    protected void onFlush() {
    }

    protected void onQueueEndOfStream() {
    }

    protected void onReset() {
    }

    protected final ByteBuffer prepareOutputBuffer(int size) {
        // The buffer is reallocated only when its capacity is too small. For example, a capacity
        // of 4096 with a size of 1024 just clears and reuses the buffer, while a size of 8192
        // allocates a new direct buffer in native byte order.
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) buffer).clear();
        }
        ByteBuffer byteBuffer = buffer;
        // The returned buffer is also made the pending output, so whatever the subclass writes
        // into it is what the next getOutput hands back.
        outputBuffer = byteBuffer;
        return byteBuffer;
    }

    @Override
    public final void flush() {
        // Pending output is dropped and the end flag cleared. Then the formats stored by configure
        // are promoted to the active ones that subclasses read.
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        inputEnded = false;
        activeInputFormat = inputFormat;
        activeOutputFormat = outputFormat;
        onFlush();
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = outputBuffer;
        // Output is handed over once. A second call returns EMPTY_BUFFER until prepareOutputBuffer
        // or flush changes outputBuffer again.
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public boolean isActive() {
        return outputFormat != AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public boolean isEnded() {
        // This compares identity with EMPTY_BUFFER, not remaining bytes. After queueEndOfStream,
        // it reports ended only once getOutput or flush has replaced the pending buffer.
        return inputEnded && outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public final void queueEndOfStream() {
        inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public final void reset() {
        // flush runs first so the subclass's onFlush still sees the old state. The scratch buffer
        // and all four formats are then cleared before onReset.
        flush();
        buffer = AudioProcessor.EMPTY_BUFFER;
        AudioProcessor.AudioFormat notSet = AudioProcessor.AudioFormat.NOT_SET;
        inputFormat = notSet;
        outputFormat = notSet;
        activeInputFormat = notSet;
        activeOutputFormat = notSet;
        onReset();
    }
}
