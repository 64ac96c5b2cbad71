/*
 * Subtracts one fixed offset from the length, peek position and position the forwarding superclass
 * reports; other inherited methods are not overridden.
 */
package app.core;

/* Reports lengths and positions relative to a start offset in the wrapped input. */
final class OffsetExtractorInput2 extends ForwardingInput {

    private final long offset;

    public OffsetExtractorInput2(MediaSourceOptions mediaSourceOptions, long offset) {
        super(mediaSourceOptions);
        // The wrapped position must already be at or past the offset, so getPosition starts
        // non-negative; for example, offset 100 at position 250 reports 150.
        ArgumentChecks.checkArgument(mediaSourceOptions.getPosition() >= offset);
        this.offset = offset;
    }

    @Override
    public long getLength() {
        return super.getLength() - this.offset;
    }

    @Override
    public long getPeekPosition() {
        return super.getPeekPosition() - this.offset;
    }

    @Override
    public long getPosition() {
        return super.getPosition() - this.offset;
    }
}
