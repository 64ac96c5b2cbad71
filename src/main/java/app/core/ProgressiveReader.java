/*
 * Base reader that turns a packet stream into samples on a single track, using a four-state
 * machine driven by repeated read calls. init must be called first to supply the outputs and reset
 * to the setup state. In setup, header packets are handed to the subclass until a non-header
 * packet appears; the format is then sent and a seeker is chosen. Frame reading then lets the
 * seeker request byte seeks, sends the seek map once, and outputs each packet as a sample timed
 * from a running sample count. seek either restarts from the top or starts a time-targeted seek
 * through the seeker.
 */
package app.core;

import java.io.IOException;

/**
 * Base class for readers of packet-based streams.
 */
abstract class ProgressiveReader {

    private final PacketReader packetReader;
    /**
     * Bytes between the end of the last header packet and the end of the first non-header packet;
     * a positive value tells readFrames that this packet is already loaded and should not be read
     * again.
     */
    private long frameStartOffset;
    // 0: read setup, 1: seek, 2: read frames, 3: end of input.
    private int state;
    private long searchPosition;
    /**
     * Target position in samples while a seek is pending, otherwise -1. With -1, every packet of
     * non-negative duration is output.
     */
    private long seekTimeUs;
    /**
     * Despite its name, this holds the running count of samples, since samplesToUs converts it
     * into the sample timestamp.
     */
    private long consumedBytes;
    private TrackOutput trackOutput;
    private ExtractorSink extractorOutput;
    private int sampleRate;
    private boolean formatSent;
    private SetupState setupState;

    private FrameSeeker seekMap;
    private boolean seekMapSent;

    public ProgressiveReader() {
        packetReader = new PacketReader();
        setupState = new SetupState();
    }

    private void checkInitialized() {
        Checks.checkNotNull(trackOutput);
        BundleUtils.castNonNull(extractorOutput);
    }

    /**
     * Reads the stream header and metadata packets, sends the format to the track output and sets
     * up the seeker.
     *
     * @param input The input being read.
     * @return -1 at the end of the input, 0 otherwise.
     */
    private int readSetup(MediaSourceOptions input)
            throws IOException {
        if (!searchFrame(input)) {
            return -1;
        }

        sampleRate = setupState.format.sampleRate;

        if (!formatSent) {
            trackOutput.setFormat(setupState.format);
            formatSent = true;
        }

        // A seeker supplied by the subclass during header parsing wins. Without it, input of
        // unknown length (-1) cannot be seeked, and otherwise a page-based seeker is built from
        // the first page header.
        if (setupState.seekMap != null) {
            seekMap = setupState.seekMap;
        } else if (input.getLength() == -1L) {
            seekMap = new UnseekableSeekMap();
        } else {
            PageHeader firstPageHeader = packetReader.getPageHeader();
            boolean isOggFile = (firstPageHeader.type & 0x04) != 0;
            seekMap = new PageSeeker(
                    this,
                    searchPosition,
                    input.getLength(),
                    firstPageHeader.headerSize + firstPageHeader.bodySize,
                    firstPageHeader.granulePosition,
                    isOggFile
            );
        }
        state = 2;
        // Trims the payload buffer before frame reading starts; the first non-header packet read
        // during setup is still held and is used as the first frame.
        packetReader.trimPayload();
        return 0;
    }

    /**
     * Reads the next packet and outputs it as a sample.
     *
     * @param input          The input being read.
     * @param positionHolder The seek position if seeking is required.
     * @return 1 if seeking is required as the next read operation, -1 at the end of the input,
     * 0 otherwise.
     */
    private int readFrames(MediaSourceOptions input, SeekPosition positionHolder)
            throws IOException {
        // A non-negative result means the caller must seek to that byte position before reading
        // again, which the return value 1 signals.
        long seekPosition = seekMap.readSeekPosition(input);
        if (seekPosition >= 0) {
            positionHolder.position = seekPosition;
            return 1;
        }

        // Values below -1 encode the position to continue counting from.
        if (seekPosition < -1) {
            // For example, a result of -12 sets the sample count to 10.
            setBytePosition(-(seekPosition + 2));
        }

        // The seek map is sent only once, and only after the first seek-position query, so the
        // seeker's seek map and duration are reported together.
        if (!seekMapSent) {
            SeekMapping seekMap = Checks.checkNotNull(this.seekMap.createSeekMap());
            extractorOutput.setSeekMap(seekMap);
            trackOutput.onSeek(seekMap.getDurationUs());
            seekMapSent = true;
        }

        // When setup has already loaded a frame, the read is skipped and that packet is consumed.
        // Otherwise, failing to read another packet ends the stream for good.
        if (frameStartOffset <= 0 && !packetReader.readPacket(input)) {
            state = 3;
            return -1;
        }

        frameStartOffset = 0;
        BoxReader frameHeader = packetReader.getPayload();
        long granuleDistance = getFrameDurationSamples(frameHeader);
        // During a seek, packets ending before the target sample are counted but not output. For
        // example, with the target at 1000 and 900 samples consumed, a 50-sample packet is skipped
        // while a 200-sample packet is output.
        if (granuleDistance >= 0 && (consumedBytes + granuleDistance >= seekTimeUs)) {
            long timeUs = samplesToUs(consumedBytes);
            trackOutput.sampleMetadata(
                    frameHeader,
                    frameHeader.limit()
            );
            trackOutput.outputSample(
                    timeUs,
                    1,
                    frameHeader.limit(),
                    0,
                    null
            );
            seekTimeUs = -1L;
        }
        // The duration is added even when the packet was not output, keeping later timestamps
        // correct.
        consumedBytes += granuleDistance;
        return 0;
    }

    protected long samplesToUs(long samples) {
        return samples * 1000000L / (long) sampleRate;
    }

    protected long usToSamples(long timeUs) {
        return (sampleRate * timeUs / 1000000L);
    }

    void init(ExtractorSink output, TrackOutput trackOutput) {
        this.extractorOutput = output;
        this.trackOutput = trackOutput;
        reset(true);
    }

    protected void setBytePosition(long byteOffset) {
        consumedBytes = byteOffset;
    }

    final int read(
            MediaSourceOptions input,
            SeekPosition positionHolder
    ) throws IOException {
        // Fails unless init has supplied both outputs.
        checkInitialized();
        switch (state) {
            case 0:
                return readSetup(input);
            case 1:
                // State 1 follows a restart after the seek map was sent: it skips the header
                // packets by their total byte length and goes straight to frames.
                input.skipFully((int) searchPosition);
                state = 2;
                return 0;
            case 2:
                BundleUtils.castNonNull(seekMap);
                return readFrames(input, positionHolder);
            case 3:
                return -1;
            default:
                throw new IllegalStateException();
        }
    }

    protected void reset(boolean headerData) {
        if (headerData) {
            setupState = new SetupState();
            searchPosition = 0;
            state = 0;
        } else {
            state = 1;
        }
        seekTimeUs = -1L;
        consumedBytes = 0;
    }

    /**
     * Position 0 restarts from the beginning, and the headers are parsed again only if no seek map
     * has been sent. Any other position sets a sample target for the seeker, but only once setup
     * has finished.
     */
    final void seek(long position, long timeUs) {
        packetReader.reset();
        if (position == 0) {
            reset(!seekMapSent);
        } else if (state != 0) {
            seekTimeUs = usToSamples(timeUs);
            BundleUtils.castNonNull(seekMap).startSeek(seekTimeUs);
            state = 2;
        }
    }

    protected abstract long getFrameDurationSamples(BoxReader buffer);

    protected abstract boolean readHeaderPacket(
            BoxReader buffer,
            long position,
            SetupState setupState)
            throws IOException;

    private boolean searchFrame(MediaSourceOptions input) throws IOException {
        while (packetReader.readPacket(input)) {
            // Records the byte span of the packet just read relative to the last header end.
            // searchPosition only advances past packets that the subclass accepts as headers.
            frameStartOffset = input.getPosition() - searchPosition;
            if (!readHeaderPacket(packetReader.getPayload(), searchPosition, setupState)) {
                return true;
            }
            searchPosition = input.getPosition();
        }
        state = 3;
        return false;
    }

    static class SetupState {
        MediaFormat format;
        FrameSeeker seekMap;
    }

    /**
     * Seeker for input of unknown length: it never requests a byte seek, ignores seek starts and
     * reports an unseekable map.
     */
    private static final class UnseekableSeekMap implements FrameSeeker {

        @Override
        public long readSeekPosition(MediaSourceOptions input) {
            return -1;
        }

        @Override
        public SeekMapping createSeekMap() {
            return new SeekMapping.Unseekable(-9223372036854775807L);
        }

        @Override
        public void startSeek(long timeUs) {
            // Do nothing
        }

    }
}
