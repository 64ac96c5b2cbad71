/*
 * Buffered playback codec that also accepts a playback position in microseconds.
 */
package app.core;

public interface PlaybackPositionSink extends BufferedCodec<PlaybackInputBuffer, PlaybackOutputBuffer, PlaybackDecoderException> {
    void setPositionUs(long positionUs);
}
