/*
 * Seek map for constant-bitrate streams, where times and byte positions follow linearly from the
 * bitrate, the format's byte rate and frame size, and the offset of the first frame. Every seek
 * lands on a frame boundary.
 */
package app.core;

final class ConstantBitrateSeekMap implements SeekMap {

    private final int bitrate;
    private final long firstFramePosition;
    private final long durationUs;
    private final long frameCount;
    private final StreamFormat format;

    public ConstantBitrateSeekMap(StreamFormat format, int bitrate, long firstFramePosition, long inputLength) {
        this.format = format;
        this.bitrate = bitrate;
        this.firstFramePosition = firstFramePosition;
        // Trailing bytes that do not fill a whole frame are dropped by the integer division.
        frameCount = (inputLength - firstFramePosition) / format.frameSize;
        durationUs = framesToTimeUs(frameCount);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        // The target time is turned into a frame index and passed with bounds 0 and frameCount -
        // 1, the last valid frame.
        long frameIndex = BundleUtils.constrainValue(timeUs * format.byteRate / (bitrate * 1000000L), 0, frameCount - 1);
        long frameSeekPosition = firstFramePosition + frameIndex * format.frameSize;
        long frameSeekTimeUs = framesToTimeUs(frameIndex);
        PlaybackPosition frameSeekPoint = new PlaybackPosition(frameSeekTimeUs, frameSeekPosition);
        // One point is returned when that frame starts at or after the request or is the last
        // frame; otherwise the next frame is added so the two points bracket the requested time.
        if (frameSeekTimeUs >= timeUs || frameIndex == frameCount - 1) {
            return new SeekPoints(frameSeekPoint);
        } else {
            long secondFrameIndex = frameIndex + 1;
            long secondFrameSeekPosition = firstFramePosition + secondFrameIndex * format.frameSize;
            long secondFrameSeekTimeUs = framesToTimeUs(secondFrameIndex);
            PlaybackPosition secondFrameSeekPoint = new PlaybackPosition(secondFrameSeekTimeUs, secondFrameSeekPosition);
            return new SeekPoints(frameSeekPoint, secondFrameSeekPoint);
        }
    }

    private long framesToTimeUs(long frameCount) {
        // Computes frameCount * bitrate * 1,000,000 / byteRate; with bitrate 1000 and byteRate
        // 2000, 4 frames give 2,000,000 microseconds.
        return BundleUtils.scaleLargeValue(frameCount * bitrate, 1000000L, format.byteRate);
    }

}
