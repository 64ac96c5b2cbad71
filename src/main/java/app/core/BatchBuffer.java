package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Collects the data of several input buffers into one and keeps the first and last sample
 * timestamps.
 */
final class BatchBuffer extends DecoderInputBuffer {

    private long lastTimestamp;
    private int sampleCount;
    private int maxSampleCount = 32;

    public BatchBuffer() {
        super(2);
    }

    /**
     * The first sample is always accepted, whatever its size. Later samples must match the batch's
     * g() flag and fit both limits.
     */
    private boolean canAppend(DecoderInputBuffer buffer) {
        if (!hasSamples()) {
            return true;
        }

        if (sampleCount >= maxSampleCount) {
            return false;
        }

        if (buffer.g() != g()) {
            return false;
        }

        // The combined data of the batch must stay within 3072000 bytes
        Buffer otherData = buffer.c;
        if (otherData != null) {
            Buffer data = c;
            // With 3,000,000 bytes already written and 80,000 incoming, the total exceeds the
            // limit, so the sample is rejected.
            if (data != null && data.position() + otherData.remaining() > 3072000) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void b() {
        super.b();
        // Resetting the count makes hasSamples false, so the next append is treated as a first
        // sample again.
        sampleCount = 0;
    }

    /**
     * Attempts to append a {@link DecoderInputBuffer} to the batch. Returns {@code true} if the buffer
     * was successfully appended.  Returns {@code false} if the buffer could not be appended without
     * exceeding limits.
     */
    public boolean append(DecoderInputBuffer buffer) {
        Assertions.a(!buffer.p());
        Assertions.a(!buffer.e());
        Assertions.a(!buffer.h());
        if (!canAppend(buffer)) {
            return false;
        }
        sampleCount++;
        // Only the first sample sets the batch timestamp e, and it also decides whether flag 1 is
        // set on the batch.
        if (sampleCount == 1) {
            e = buffer.e;
            if (buffer.k()) {
                l(1);
            }
        }
        if (buffer.g()) {
            l(Integer.MIN_VALUE);
        }
        ByteBuffer data = buffer.c;
        if (data != null) {
            n(data.remaining());
            c.put(data);
        }
        lastTimestamp = buffer.e;
        return true;
    }

    /**
     * Returns the timestamp of the first sample in the batch.
     */
    public long getFirstTimestampUs() {
        return e;
    }

    /**
     * Returns the timestamp of the last sample in the batch.
     */
    public long getLastTimestampUs() {
        return lastTimestamp;
    }

    /**
     * Returns the number of samples appended to the batch buffer.
     */
    public int getSampleCount() {
        return sampleCount;
    }

    /**
     * Returns whether the batch buffer contains samples.
     */
    public boolean hasSamples() {
        return sampleCount > 0;
    }

    /**
     * Sets the maximum number of samples that can be placed into the batch buffer.
     */
    public void setMaxSampleCount(int maxSampleCount) {
        Assertions.a(maxSampleCount > 0);
        this.maxSampleCount = maxSampleCount;
    }

}
