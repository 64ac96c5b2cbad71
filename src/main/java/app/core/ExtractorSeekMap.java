/*
 * Constant-bitrate seek map built from a frame header's bitrate and frame size; it reports a
 * duration of -1 and maps byte positions to times through getTimeUsAtPosition.
 */
package app.core;

final class ExtractorSeekMap
extends ConstantBitrateSeekMap
implements Seeker {
    public ExtractorSeekMap(long inputLength, long firstFramePosition, FrameHeader header, boolean allowSeeksIfLengthUnknown) {
        super(inputLength, firstFramePosition, header.bitrate, header.frameSize, allowSeeksIfLengthUnknown);
    }

    @Override
    public long getDurationUs() {
        return -1L;
    }

    @Override
    public long getTimeUs(long position) {
        return this.getTimeUsAtPosition(position);
    }
}
