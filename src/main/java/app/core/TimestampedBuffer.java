/*
 * Adds a public, mutable microsecond timestamp to BaseBuffer.
 */
package app.core;

public final class TimestampedBuffer extends BaseBuffer {

    public long timestampUs;

    public TimestampedBuffer() {
        super(1);
    }
}
