/*
 * Immutable holder of a payload together with an offset and a length.
 */
package app.core;

public final class PayloadRange {

    public final TextCue payload;

    public final long offset;

    public final long length;

    public PayloadRange(TextCue payload, long offset, long length) {
        this.payload = payload;
        this.offset = offset;
        this.length = length;
    }
}
