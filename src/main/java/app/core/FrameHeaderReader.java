/*
 * Validates FLAC frame headers against a stream's TrackInfo and extracts each frame's first sample
 * number. peekFrameHeader copies up to 16 header bytes from an ExtractorInput and restores the
 * peek position. parseFrameHeader then decodes the packed fields from a ByteReader, checks them
 * against the track's channels, bit depth, block size and sample rate, and verifies the header
 * CRC-8. readFirstSampleNumber decodes only the coded number. Results pass out through
 * SampleHolder.
 */
package app.core;

import java.io.IOException;

public final class FrameHeaderReader {

    /**
     * Codes 6 and 7 read extra bytes, so this must run after the coded number; -1 marks code 0,
     * and sizes above maxBlockSizeSamples fail.
     */
    private static boolean isBlockSizeValid(ByteReader flacData, TrackInfo flacFormat, int blockSizeKey) {
        int blockSize = getBlockSizeFromCode(flacData, blockSizeKey);
        return blockSize != -1 && blockSize <= flacFormat.maxBlockSizeSamples;
    }

    /**
     * The CRC byte follows every other header field; the CRC-8 covers frameStartPosition up to but
     * excluding it. Example: header at 0, CRC at index 9, position 10 after the read, so bytes
     * 0..8 are checked.
     */
    private static boolean isCrcValid(ByteReader frameStartBlock, int frameStartPosition) {
        int expectedCrc = frameStartBlock.readUnsignedByte();
        int frameEndPosition = frameStartBlock.getPosition();
        return expectedCrc == ByteUtil.crc8(frameStartBlock.getData(), frameStartPosition, frameEndPosition - 1, 0);
    }

    /**
     * Variable block size yields a sample number; fixed block size yields a frame number scaled by
     * maxBlockSizeSamples, e.g. frame 3 with 4096 gives 12288. A malformed coded number returns
     * false and leaves sampleHolder untouched.
     */
    private static boolean readSampleNumber(ByteReader frameStartBlock, TrackInfo flacFormat, boolean isVariableBlockSizeStrategy, SampleHolder sampleHolder) {
        long sampleOrFrameNumber;
        try {
            sampleOrFrameNumber = frameStartBlock.readUtf8EncodedLong();
        } catch (NumberFormatException ex) {
            return false;
        }
        // If using a fixed block size stream then the frame number should be multiplied by the block size.
        sampleHolder.value = isVariableBlockSizeStrategy ? sampleOrFrameNumber : (sampleOrFrameNumber * flacFormat.maxBlockSizeSamples);
        return true;
    }

    /**
     * The reader must sit at the frame's first byte. The first four bytes are read big-endian, and
     * their high 16 bits (sync code plus strategy bit) must equal blockingStrategyKey exactly.
     */
    public static boolean parseFrameHeader(ByteReader frameStartBlock, TrackInfo flacFormat, int blockingStrategyKey, SampleHolder sampleHolder) {
        int frameStartPosition = frameStartBlock.getPosition();
        long frameSyncCode = frameStartBlock.readUnsignedInt();
        long blockingStrategy = frameSyncCode >>> 16;
        if (blockingStrategy != blockingStrategyKey) {
            return false;
        }
        boolean isVariableBlockSizeStrategy = (blockingStrategy & 0x01L) == 0x01L;
        // Low 16 bits: block size code in bits 12-15, sample rate code 8-11, channel assignment
        // 4-7, bits-per-sample code 1-3, reserved bit 0.
        int sampleSizeKey = (int) ((frameSyncCode >> 12) & 0xFL);
        int sampleRateKey = (int) ((frameSyncCode >> 8) & 0xFL);
        int channelAssignmentKey = (int) ((frameSyncCode >> 4) & 0xFL);
        int bitsPerSampleKey = (int) ((frameSyncCode >> 1) & 0x7L);
        boolean isReservedBitSet = (frameSyncCode & 0x1L) == 0x1L;
        // The chain short-circuits, and the later checks read further bytes in header order (coded
        // number, optional block size, optional sample rate, CRC), so reordering would read fields
        // at the wrong offsets.
        return isChannelCountValid(channelAssignmentKey, flacFormat)
                && isBitsPerSampleValid(bitsPerSampleKey, flacFormat)
                && !isReservedBitSet
                && readSampleNumber(frameStartBlock, flacFormat, isVariableBlockSizeStrategy, sampleHolder)
                && isBlockSizeValid(frameStartBlock, flacFormat, sampleSizeKey)
                && isSampleRateValid(frameStartBlock, flacFormat, sampleRateKey)
                && isCrcValid(frameStartBlock, frameStartPosition);
    }

    private static boolean isSampleRateValid(ByteReader frameStartBlock, TrackInfo flacFormat, int sampleRateKey) {
        int sampleRate = flacFormat.sampleRate;
        // Code 0 defers to the stream info, so any rate is accepted.
        if (sampleRateKey == 0) {
            return true;
        }
        // Codes 1-11 name fixed rates and must match the key recorded for the track.
        if (sampleRateKey <= 11) {
            return sampleRateKey == flacFormat.sampleRateLookupKey;
        }
        if (sampleRateKey == 12) {
            // Code 12 stores kHz in one byte: 44 means 44000.
            return frameStartBlock.readUnsignedByte() * 1000 == sampleRate;
        }
        if (sampleRateKey <= 14) {
            int sampleRateValue = frameStartBlock.readUnsignedShort();
            // Code 13 stores Hz directly and code 14 tens of Hz: 4410 becomes 44100.
            if (sampleRateKey == 14) {
                sampleRateValue *= 10;
            }
            return sampleRateValue == sampleRate;
        }
        return false;
    }

    private static boolean isBitsPerSampleValid(int bitsPerSampleKey, TrackInfo flacFormat) {
        if (bitsPerSampleKey == 0) {
            return true;
        }

        if (bitsPerSampleKey == flacFormat.bitsPerSampleLookupKey) {
            return true;
        }

        return false;
    }

    private static boolean isChannelCountValid(int channelAssignmentKey, TrackInfo flacFormat) {
        // Codes 0-7 mean channels = code + 1, so code 1 requires stereo; codes 8-10 need exactly
        // two channels; 11 and above fail.
        if (channelAssignmentKey <= 7) {
            return channelAssignmentKey == flacFormat.channels - 1;
        } else if (channelAssignmentKey <= 10) {
            return flacFormat.channels == 2;
        }
        return false;
    }

    public static boolean peekFrameHeader(ExtractorInput input, TrackInfo flacFormat, int blockingStrategyKey, SampleHolder sampleHolder)
            throws IOException {
        // Remembered so every exit can put the peek position back where peeking began.
        long frameStartPeekPosition = input.getPeekPosition();
        byte[] frameStartBytes = new byte[2];
        input.peekFully(frameStartBytes, 0, 2);
        int valueToCompare = ((frameStartBytes[0] & 0xFF) << 8) | (frameStartBytes[1] & 0xFF);
        // The first two bytes alone hold the sync code and strategy bit, so a mismatch is rejected
        // before peeking more.
        if (valueToCompare != blockingStrategyKey) {
            // Invalid sync code or frame blocking strategy. Give up.
            input.resetPeekPosition();
            // After the reset the peek sits at the read position; advancing by the difference
            // returns it to frameStartPeekPosition.
            input.advancePeekPosition((int) (frameStartPeekPosition - input.getPosition()));
            return false;
        }

        // 16 bytes is the longest header parsed; the two peeked bytes are copied in, then up to 14
        // more are peeked after them.
        ByteReader frameStartBlock = new ByteReader(16);
        System.arraycopy(frameStartBytes, 0, frameStartBlock.getData(), 0, 2);
        frameStartBlock.setLimit(
                ExtractorUtil.peekToLength(input, frameStartBlock.getData(), 2, 14));

        input.resetPeekPosition();
        input.advancePeekPosition((int) (frameStartPeekPosition - input.getPosition()));

        return parseFrameHeader(frameStartBlock, flacFormat, blockingStrategyKey, sampleHolder);
    }

    public static long readFirstSampleNumber(ExtractorInput input, TrackInfo flacFormat) throws IOException {
        // Starts from the read position, which must be at a frame start.
        input.resetPeekPosition();
        input.advancePeekPosition(1);
        byte[] reservedBlockBytes = new byte[1];
        input.peekFully(reservedBlockBytes, 0, 1);
        boolean isVariableBlockSizeStrategy = (reservedBlockBytes[0] & 0x1) == 0x1;

        // Skipping two more bytes leaves the peek at offset 4, where the coded number begins.
        input.advancePeekPosition(2);
        // A coded frame number takes at most 6 bytes, a coded sample number at most 7.
        int frameStartBlockSize = isVariableBlockSizeStrategy ? 7 : 6;
        ByteReader frameStartBlock = new ByteReader(frameStartBlockSize);
        frameStartBlock.setLimit(ExtractorUtil.peekToLength(input, frameStartBlock.getData(), 0, frameStartBlockSize));

        input.resetPeekPosition();

        SampleHolder sampleHolder = new SampleHolder();
        if (!readSampleNumber(frameStartBlock, flacFormat, isVariableBlockSizeStrategy, sampleHolder)) {
            throw ParserException.a(null, null);
        }
        return sampleHolder.value;
    }

    /**
     * Code 1 gives 192; 2-5 give 576 doubled per step up to 4608; 6 and 7 read size minus one from
     * the next 8 or 16 bits; 8-15 give 256 to 32768; anything else gives -1.
     */
    public static int getBlockSizeFromCode(ByteReader buffer, int blockSizeKey) {
        switch (blockSizeKey) {
            case 0x01:
                return 192;
            case 0x02:
            case 0x03:
            case 0x04:
            case 0x05:
                return 576 << (blockSizeKey - 2);
            case 0x06:
                return buffer.readUnsignedByte() + 1;
            case 0x07:
                return buffer.readUnsignedShort() + 1;
            case 0x08:
            case 0x09:
            case 0x0A:
            case 0x0B:
            case 0x0C:
            case 0x0D:
            case 0x0E:
            case 0x0F:
                return 256 << (blockSizeKey - 8);
            default:
                return -1;
        }
    }

    /**
     * Out-parameter that lets the boolean-returning readers hand back a long.
     */
    public static final class SampleHolder {
        public long value;
    }
}
