/*
 * Holds FLAC stream parameters read from a bit-packed info block, along with an optional seek
 * table and optional metadata. The public constructor decodes the fixed-width fields from a byte
 * array. The with/copy methods return new instances and leave the current one unchanged. The
 * remaining methods derive values from the decoded fields: frame size estimates, duration, a
 * sample index for a seek time, and a MediaFormat for the track. Both code fields are recomputed
 * from sampleRate and bitsPerSample in every constructor, so they always match those fields.
 */
package app.core;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Holder for FLAC stream info.
 */
public final class FlacStreamInfo {

    public final int sampleRateCode;
    public final int bitDepthCode;
    public final int minBlockSize;
    public final int maxBlockSize;
    public final int minFrameSize;
    public final int maxFrameSize;
    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;
    public final long totalSamples;
    /**
     * Seek points for the data in the stream, or null if none are known.
     */
    @Nullable
    public final SeekTable seekTable;
    @Nullable
    private final MetadataBundle metadata;

    /**
     * Reads 144 bits, or 18 bytes, starting at byte streamInfoOffset. The reader position is
     * counted in bits, hence the multiplication by 8. No seek table or metadata is known at this
     * point.
     */
    public FlacStreamInfo(byte[] data, int streamInfoOffset) {
        BitReader scratch = new BitReader(data);
        scratch.setPosition(streamInfoOffset * 8);

        this.minBlockSize = scratch.readBits(16);
        this.maxBlockSize = scratch.readBits(16);
        this.minFrameSize = scratch.readBits(24);
        this.maxFrameSize = scratch.readBits(24);
        this.sampleRate = scratch.readBits(20);
        this.sampleRateCode = getSampleRateCode(sampleRate);
        // Channel count and bit depth are stored as value minus one, so 3 bits give 1 to 8
        // channels and 5 bits give 1 to 32 bits per sample.
        this.channels = scratch.readBits(3) + 1;
        this.bitsPerSample = scratch.readBits(5) + 1;
        this.bitDepthCode = getBitDepthCode(bitsPerSample);

        // The 36-bit sample count needs a long read; a value of zero makes getDurationUs report an
        // unknown duration.
        this.totalSamples = scratch.readBitsToLong(36);

        seekTable = null;
        metadata = null;
    }

    /**
     * Maps the bit depths listed here to this table's codes; any other depth yields -1.
     */
    private static int getBitDepthCode(int bitsPerSample) {
        switch (bitsPerSample) {
            case 8:
                return 1;
            case 12:
                return 2;
            case 16:
                return 4;
            case 20:
                return 5;
            case 24:
                return 6;
            case 32:
                return 7;
            default:
                return -1;
        }
    }

    /**
     * Maps the listed sample rates to this table's codes; any rate not listed, such as 11025,
     * yields -1.
     */
    private static int getSampleRateCode(int sampleRate) {
        switch (sampleRate) {
            case 8000:
                return 4;
            case 16000:
                return 5;
            case 22050:
                return 6;
            case 24000:
                return 7;
            case 32000:
                return 8;
            case 44100:
                return 9;
            case 48000:
                return 10;
            case 88200:
                return 1;
            case 96000:
                return 11;
            case 176400:
                return 2;
            case 192000:
                return 3;
            default:
                return -1;
        }
    }

    /**
     * Parses the comment strings and merges them into any metadata already held, returning a copy
     * with all other fields carried over.
     */
    public FlacStreamInfo withVorbisComments(List<String> vorbisComments) {
        MetadataBundle updatedMetadata = mergeMetadata(VorbisUtil.parseComments(vorbisComments));
        return new FlacStreamInfo(
                minBlockSize,
                maxBlockSize,
                minFrameSize,
                maxFrameSize,
                sampleRate,
                channels,
                bitsPerSample,
                totalSamples,
                seekTable,
                updatedMetadata);
    }

    /**
     * Copying constructor used by the with/copy methods; it takes the raw values and derives the
     * two codes itself.
     */
    private FlacStreamInfo(
            int minBlockSize,
            int maxBlockSize,
            int minFrameSize,
            int maxFrameSize,
            int sampleRate,
            int channels,
            int bitsPerSample,
            long totalSamples,
            @Nullable SeekTable seekTable,
            @Nullable MetadataBundle metadata) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.sampleRateCode = getSampleRateCode(sampleRate);
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.bitDepthCode = getBitDepthCode(bitsPerSample);
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
        this.metadata = metadata;
    }

    public FlacStreamInfo withSeekTable(@Nullable SeekTable seekTable) {
        return new FlacStreamInfo(
                minBlockSize,
                maxBlockSize,
                minFrameSize,
                maxFrameSize,
                sampleRate,
                channels,
                bitsPerSample,
                totalSamples,
                seekTable,
                metadata);
    }

    public FlacStreamInfo copyWithMetadata(List<PictureFrame> pictureFrames) {
        MetadataBundle updatedMetadata = mergeMetadata(new MetadataBundle(pictureFrames));
        return new FlacStreamInfo(
                minBlockSize,
                maxBlockSize,
                minFrameSize,
                maxFrameSize,
                sampleRate,
                channels,
                bitsPerSample,
                totalSamples,
                seekTable,
                updatedMetadata);
    }

    /**
     * Estimates the size of an average frame in bytes, plus a small floor that keeps the result
     * positive.
     */
    public long getApproximateBytesPerFrame() {
        long approximateBytesPerFrame;
        long minApproximateBytesPerFrame;
        // When the maximum frame size is known, uses the midpoint of the minimum and maximum frame
        // sizes plus 1. For example, min 100 and max 300 give 200 + 1 = 201.
        if (maxFrameSize > 0) {
            minApproximateBytesPerFrame = 1;
            approximateBytesPerFrame = ((long) maxFrameSize + minFrameSize) / 2;
        } else {
            minApproximateBytesPerFrame = 64;
            // Otherwise it estimates from the PCM size of one block, using 4096 samples unless the
            // block size is fixed and positive. For example, a fixed 4096-sample block with 2
            // channels at 16 bits gives 4096*2*16/8 = 16384, plus 64 = 16448.
            long pcmFrameSize = minBlockSize == maxBlockSize && minBlockSize > 0 ? minBlockSize : 4096;
            approximateBytesPerFrame = (pcmFrameSize * channels * bitsPerSample) / 8;
        }
        return approximateBytesPerFrame + minApproximateBytesPerFrame;
    }

    /**
     * A zero sample count returns one above Long.MIN_VALUE instead of a duration. For example,
     * 441000 samples at 44100 Hz give 10,000,000 µs.
     */
    public long getDurationUs() {
        return totalSamples == 0
                ? -9223372036854775807L
                : totalSamples * 1000000L / sampleRate;
    }

    public MediaFormat getFormat(byte[] streamMarkerAndInfoBlock, @Nullable MetadataBundle id3Metadata) {
        // Overwrites byte index 4 of the caller's array with 0x80 in place before the array
        // becomes the format's initialization data. A non-positive maximum frame size becomes -1
        // for the max input size.
        streamMarkerAndInfoBlock[4] = (byte) 0x80;
        int maxInputSize = maxFrameSize <= 0 ? -1 : maxFrameSize;
        MetadataBundle metadata = mergeMetadata(id3Metadata);
        return new MediaFormat.Builder()
                .setSampleMimeType("audio/flac")
                .setMaxInputSize(maxInputSize)
                .setChannelCount(channels)
                .setSampleRate(sampleRate)
                .setPcmEncoding(BundleUtils.getPcmEncoding(bitsPerSample))
                .setInitializationData(Collections.singletonList(streamMarkerAndInfoBlock))
                .setMetadata(metadata)
                .build();
    }

    /**
     * Returns the argument unchanged, which may be null, when no own metadata is held; otherwise
     * merges the argument into the held metadata.
     */
    @Nullable
    public MetadataBundle mergeMetadata(@Nullable MetadataBundle id3Metadata) {
        return metadata == null ? id3Metadata : metadata.mergeWith(id3Metadata);
    }

    /**
     * Converts the time to a sample index and clamps it to the range 0 to totalSamples - 1. For
     * example, 2,000,000 µs at 48000 Hz gives sample 96000.
     */
    public long getSeekSample(long timeUs) {
        return BundleUtils.constrainValue((timeUs * sampleRate / 1000000L), 0L, totalSamples - 1L);
    }

    public static class SeekTable {

        public final long[] timesUs;
        public final long[] offsets;

        public SeekTable(long[] timesUs, long[] offsets) {
            this.timesUs = timesUs;
            this.offsets = offsets;
        }

    }

}
