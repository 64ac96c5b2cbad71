package app.core;

import androidx.annotation.Nullable;

/**
 * Parses a continuous ac-4 byte stream and extracts individual samples.
 */
public final class Ac4Reader implements SampleReader {

    /**
     * Wraps the same 16 bytes that headerBuffer exposes, so header bytes copied in through
     * headerBuffer are what updateFormat parses bit by bit.
     */
    private final BitReader headerBitArray;
    private final BoxReader headerBuffer;
    @Nullable
    private final String label;
    private final int selectionFlags;
    private final String language;
    private TrackOutput output;

    // Parser state.
    private int state = 0;
    /**
     * Bytes already held for the current header or frame, counted from the first sync byte.
     */
    private int bytesRead = 0;

    // Syncword checking
    private boolean syncPending;
    private boolean crcPresent;

    // Format and sample data parsed from the header
    private Format format;
    private long sampleDurationUs;
    private int frameSize;

    private String trackId;
    // Long.MIN_VALUE + 1 marks an unset time.
    private long timeUs = -9223372036854775807L;

    /**
     * @param language  The language tag to use for tracks parsed by the reader (e.g. "en").
     */
    public Ac4Reader(String language) {
        this(null, 0, language);
    }

    /**
     * @param label The label to use for tracks parsed by the reader, or {@code null}.
     * @param selectionFlags The selection flags to use for tracks parsed by the reader.
     * @param language  The language tag to use for tracks parsed by the reader (e.g. "en").
     */
    public Ac4Reader(@Nullable String label, int selectionFlags, String language) {
        headerBitArray = new BitReader(new byte[16]);
        headerBuffer = new BoxReader(headerBitArray.data);
        this.label = label;
        this.selectionFlags = selectionFlags;
        this.language = language;
    }

    /**
     * Drops any partial sync, header or frame; no sample can be output until packetStarted sets a
     * time again.
     */
    @Override
    public void seek() {
        state = 0;
        bytesRead = 0;
        syncPending = false;
        crcPresent = false;
        timeUs = -9223372036854775807L;
    }

    @Override
    public void createTracks(
            TrackProvider extractorOutput, PayloadReaders.IdGenerator idGenerator) {
        idGenerator.generateNewId();
        trackId = idGenerator.getFormatId();
        // Track type 1 is audio.
        output = extractorOutput.track(idGenerator.getTrackId(), 1);
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        if (pesTimeUs != -9223372036854775807L) {
            timeUs = pesTimeUs;
        }
    }

    @Override
    public void packetFinished(boolean isEndOfInput) {
        // Do nothing.
    }

    /**
     * State runs 0 (find sync), then header, then sample, then back to 0. Each pass consumes some
     * input, so the loop ends once data is used up.
     */
    @Override
    public void consume(BoxReader data) {
        Assertions.checkNotNull(output);
        while (data.bytesLeft() > 0) {
            switch (state) {
                case 0:
                    // The sync word may be split across consume calls because findSync keeps
                    // syncPending.
                    if (findSync(data)) {
                        // crcPresent will have already been set by findSync.
                        state = STATE_FINDING_HEADER;
                        // findSync has already consumed the two sync bytes from data. They are
                        // written back so the header starts with the sync word, and fillBuffer
                        // then copies the remaining 14 bytes.
                        headerBuffer.getData()[0] = (byte) 0xAC;
                        headerBuffer.getData()[1] = (byte) (crcPresent ? 0x41 : 0x40);
                        bytesRead = 2;
                    }
                    break;
                case STATE_FINDING_HEADER:
                    // The header may span several consume calls; fillBuffer resumes at bytesRead.
                    if (fillBuffer(data, headerBuffer.getData(), 16)) {
                        updateFormat();
                        headerBuffer.setPosition(0);
                        // The 16 header bytes are sent as sample data. bytesRead stays 16, so
                        // frameSize counts from the sync word: a frameSize of 100 reads 84 more
                        // bytes.
                        output.sampleMetadata(headerBuffer, 16);
                        state = STATE_READING_SAMPLE;
                    }
                    break;
                case STATE_READING_SAMPLE:
                    {
                        int bytesToRead = Math.min(data.bytesLeft(), this.frameSize - bytesRead);
                        output.sampleMetadata(data, bytesToRead);
                        bytesRead += bytesToRead;
                        if (bytesRead == frameSize) {
                            // Throws if no packet time was set since construction or seek.
                            Assertions.checkState(timeUs != -9223372036854775807L);
                            output.outputSample(
                                    timeUs,
                                    /* flags= */ 1,
                                    frameSize,
                                    /* offset= */ 0,
                                    /* cryptoData= */ null);
                            // Later frames in the same packet are timed by adding one frame
                            // duration each.
                            timeUs += sampleDurationUs;
                            state = 0;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Copies at most targetLength - bytesRead bytes, and returns true only once the target is
     * full.
     */
    private boolean fillBuffer(BoxReader source, byte[] target, int targetLength) {
        int bytesToWrite = Math.min(source.bytesLeft(), targetLength - bytesRead);
        source.readBytes(target, bytesRead, bytesToWrite);
        bytesRead += bytesToWrite;
        return bytesRead == targetLength;
    }

    // Attempts to locate the start of the next frame in the parent buffer and advances its position.
    private boolean findSync(BoxReader pesBuffer) {
        while (true) {
            if (pesBuffer.bytesLeft() <= 0) {
                return false;
            }
            // Waits for a 0xAC byte; syncPending carries that across calls.
            if (!syncPending) {
                syncPending = (pesBuffer.readUnsignedByte() == 0xAC);
                continue;
            }
            int secondByte = pesBuffer.readUnsignedByte();
            // A second 0xAC may itself start a sync word, so it stays pending.
            syncPending = (secondByte == 0xAC);
            if (secondByte == 0x40 || secondByte == 0x41) {
                crcPresent = secondByte == 0x41;
                return true;
            }
        }
    }

    private void updateFormat() {
        headerBitArray.setPosition(0);
        Ac4SyncReader.SyncInfo syncInfo = Ac4SyncReader.parseSyncInfo(headerBitArray);
        // Rebuilds and re-sends the format only when channel count, sample rate or MIME type
        // changes.
        if (format == null
                || syncInfo.channelCount != format.channelCount
                || syncInfo.sampleRate != format.sampleRate
                || !"audio/ac4".equals(format.sampleMimeType)) {
            format =
                    new Format.Builder()
                            .setId(trackId)
                            .setLanguage(language)
                            .setSampleMimeType("audio/ac4")
                            .setChannelCount(syncInfo.channelCount)
                            .setSampleRate(syncInfo.sampleRate)
                            .setLabel(label)
                            .setSelectionFlags(selectionFlags)
                            .build();
            output.setFormat(format);
        }
        frameSize = syncInfo.frameSize;
        // Truncated integer microseconds: 1920 samples at 48000 Hz give 40000 us. A sample rate of
        // zero throws ArithmeticException.
        sampleDurationUs = (1000000L * syncInfo.sampleCount) / format.sampleRate;
    }

    /**
     * State 0 is searching for the sync word.
     */
    private static final int STATE_FINDING_HEADER = 1;
    private static final int STATE_READING_SAMPLE = 2;
}
