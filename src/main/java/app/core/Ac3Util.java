/*
 * Reads AC-3 and E-AC-3 stream headers and turns their small coded fields into sample rate,
 * channel count, frame size, sample count, bitrate and MIME type through the static tables below.
 * getAc3SampleCount, parseSyncFrameInfo and getAc3FrameSize use the same test to choose a layout:
 * if the top five bits of byte 5 exceed 10, the frame is read as E-AC-3, otherwise as AC-3.
 * parseAc3Format and parseEac3Format read a packed description from a BoxReader into a Format, and
 * parseSyncFrameInfo decodes a whole sync frame header. findSyncWordOffset and the two
 * getSampleCountFrom methods work on a different four-byte pattern at bytes 4 to 7.
 */
package app.core;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public final class Ac3Util {

    /**
     * Immutable result that only parseSyncFrameInfo builds. mimeType is null, and streamType,
     * sampleRate, frameSize or bitrate are -1, when a header code has no mapping; streamType is
     * also -1 for every AC-3 frame.
     */
    public static final class SyncFrameInfo {

        @Nullable
        public final String mimeType;

        public final int streamType;

        public final int channelCount;

        public final int sampleRate;

        public final int frameSize;

        public final int sampleCount;

        public final int bitrate;

        private SyncFrameInfo(
                @Nullable String mimeType,
                int streamType,
                int channelCount,
                int sampleRate,
                int frameSize,
                int sampleCount,
                int bitrate) {
            this.mimeType = mimeType;
            this.streamType = streamType;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.sampleCount = sampleCount;
            this.bitrate = bitrate;
        }
    }

    private static final int[] BLOCK_COUNTS = new int[] {1, 2, 3, 6};

    /**
     * Indexed by a two-bit rate code. Code 3 has no entry, so callers return -1 or, for E-AC-3,
     * switch to HALF_SAMPLE_RATES.
     */
    private static final int[] SAMPLE_RATES = new int[] {48000, 44100, 32000};

    private static final int[] HALF_SAMPLE_RATES = new int[] {24000, 22050, 16000};

    /**
     * Indexed by the three-bit acmod value, so indexes 0 to 7 are always in range; the
     * low-frequency flag adds one channel separately.
     */
    private static final int[] CHANNEL_COUNTS = new int[] {2, 1, 2, 3, 3, 4, 4, 5};

    /**
     * Values in kbit/s: callers multiply by 1000 to get a bitrate, and getFrameSize multiplies by
     * 4 or 6 to get frame sizes at 48000 and 32000 Hz.
     */
    private static final int[] BITRATES = new int[] {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};

    /**
     * Halved 44100 Hz frame sizes, one per BITRATES row; getFrameSize adds one for odd size codes
     * and then doubles the sum.
     */
    private static final int[] FRAME_SIZES_44100 = new int[] {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};

    /**
     * The third argument is a block count, since parseSyncFrameInfo passes numBlocks. Taking
     * frameSize as bytes, frameSize * 8 bits over blocks * 256 samples, times sampleRate, reduces
     * to this expression. Example: 768, 48000 and 6 give 36864000 / 192 = 192000.
     */
    private static int computeBitrate(int frameSize, int sampleRate, int sampleCount) {
        return frameSize * sampleRate / (sampleCount * 32);
    }

    /**
     * Scans one byte at a time from the position and returns the distance to the first match of
     * the pattern at i + 4, or -1 if there is none. Fewer than 10 bytes past the position returns
     * -1 at once.
     */
    public static int findSyncWordOffset(ByteBuffer buffer) {
        int startPosition = buffer.position();
        int i = startPosition;
        int limit = buffer.limit() - 10;
        while (i <= limit) {
            // Matches both 0xF8726FBA and 0xF8726FBB.
            if ((BundleUtils.readInt(buffer, i + 4) & ~1) == 0xF8726FBA) {
                return i - startPosition;
            }
            i++;
        }
        return -1;
    }

    /**
     * Returns -1 when the rate code is outside 0 to 2 or the size code is 38 or more, which is
     * past the 19 rows. Each pair of size codes shares a row, and the low bit matters only at
     * 44100 Hz. Examples: (0, 8) gives 64 * 4 = 256, (2, 8) gives 64 * 6 = 384, (1, 9) gives (139
     * + 1) * 2 = 280.
     */
    private static int getFrameSize(int fscod, int frmsizecod) {
        int nearestIndex = frmsizecod / 2;
        if (fscod < 0 || fscod >= SAMPLE_RATES.length || frmsizecod < 0 || nearestIndex >= FRAME_SIZES_44100.length) {
            return -1;
        }
        int sampleRate = SAMPLE_RATES[fscod];
        if (sampleRate == 44100) {
            return (FRAME_SIZES_44100[nearestIndex] + (frmsizecod % 2)) * 2;
        }
        int frameSize = BITRATES[nearestIndex];
        return sampleRate == 32000 ? frameSize * 6 : frameSize * 4;
    }

    /**
     * Reads, in order, a two-bit rate code, eight skipped bits, the channel code with a one-bit
     * extra-channel flag, and a five-bit code that indexes BITRATES directly; the sync frame path
     * instead halves a six-bit code. Example: channel code 7 with the flag set gives 6 channels,
     * and code 14 gives 384000 for both average and peak; codes 19 to 31 give -1.
     */
    public static Format parseAc3Format(BoxReader data, String trackId, @Nullable String language, @Nullable DrmInitData drmInitData) {
        BitArrayReader bitArrayData = new BitArrayReader();
        bitArrayData.reset(data);
        int fscod = bitArrayData.readBits(2);
        int sampleRate = fscod < SAMPLE_RATES.length ? SAMPLE_RATES[fscod] : -1;
        bitArrayData.skipBits(8);
        int channelCount = CHANNEL_COUNTS[bitArrayData.readBits(3)];
        if (bitArrayData.readBits(1) != 0) {
            channelCount++;
        }
        int frmsizecod = bitArrayData.readBits(5);
        int bitrate = frmsizecod < BITRATES.length ? BITRATES[frmsizecod] * 1000 : -1;
        bitArrayData.byteAlign();
        data.setData(bitArrayData.getData());
        return new Format.Builder().setId(trackId).setSampleMimeType("audio/ac3").setChannelCount(channelCount).setSampleRate(sampleRate).setDrmInitData(drmInitData).setLanguage(language).setAverageBitrate(bitrate).setPeakBitrate(bitrate).build();
    }

    /**
     * Absolute gets leave the position unchanged. At least six bytes must lie past the position,
     * or ByteBuffer.get throws IndexOutOfBoundsException.
     */
    public static int getAc3SampleCount(ByteBuffer buffer) {
        int i = buffer.position();
        int bytev5 = buffer.get(i + 5) & 248;
        if (bytev5 >> 3 > 10) {
            int i4 = i + 4;
            // When the top two bits of byte 4 are 3, the frame always has 6 blocks; otherwise bits
            // 5 and 4 pick the block count. Example: byte 4 = 0x60 gives block code 2, so 3 * 256
            // = 768 samples.
            int nf = (buffer.get(i4) & 192) >> 6;
            return BLOCK_COUNTS[nf == 3 ? 3 : (buffer.get(i4) & 48) >> 4] * 256;
        }
        return 1536;
    }

    /**
     * Decodes a header that starts at the reader's current position. After the layout test, each
     * branch reads fields strictly in stream order. Every skip width and every conditional read
     * must stay in sequence, or later fields, including the final object-audio bits, are read from
     * the wrong place.
     */
    public static SyncFrameInfo parseSyncFrameInfo(BitArrayReader data) {
        int startPosition = data.getPosition();
        data.skipBits(40);
        // A bitstream id above 10 marks an E-AC-3 frame.
        boolean isEac3 = data.readBits(5) > 10;
        data.setPosition(startPosition);
        int streamType = -1;
        String mimeType;
        int channelCount;
        int sampleRate;
        int frameSize;
        int sampleCount;
        int bitrate;
        if (isEac3) {
            data.skipBits(16);
            switch (data.readBits(2)) {
                case 0:
                    streamType = 0;
                    break;
                case 1:
                    streamType = 1;
                    break;
                case 2:
                    streamType = 2;
                    break;
                default:
                    break;
            }
            data.skipBits(3);
            frameSize = (data.readBits(11) + 1) * 2;
            int fscod = data.readBits(2);
            int numblkscod;
            int numBlocks;
            // Rate code 3 means there is no block-count field. The count is fixed at 6 and
            // numblkscod is set to 3, so the later tests on it act as for six blocks. The next two
            // bits then index HALF_SAMPLE_RATES, where code 3 gives -1.
            if (fscod == 3) {
                numblkscod = 3;
                numBlocks = 6;
                int fscod2 = data.readBits(2);
                sampleRate = fscod2 < HALF_SAMPLE_RATES.length ? HALF_SAMPLE_RATES[fscod2] : -1;
            } else {
                numblkscod = data.readBits(2);
                numBlocks = BLOCK_COUNTS[numblkscod];
                sampleRate = SAMPLE_RATES[fscod];
            }
            sampleCount = numBlocks * 256;
            bitrate = computeBitrate(frameSize, sampleRate, numBlocks);
            int acmod = data.readBits(3);
            int lfeon = data.readBit() ? 1 : 0;
            channelCount = CHANNEL_COUNTS[acmod] + lfeon;
            // From here to the MIME test the code only moves past optional fields. Each flag bit
            // decides whether a fixed-width field follows, and the widths depend on acmod, lfeon,
            // streamType and numblkscod read earlier.
            data.skipBits(10);
            if (data.readBit()) {
                data.skipBits(8);
            }
            if (acmod == 0) {
                data.skipBits(5);
                if (data.readBit()) {
                    data.skipBits(8);
                }
            }
            if (streamType == 1 && data.readBit()) {
                data.skipBits(16);
            }
            if (data.readBit()) {
                if (acmod > 2) {
                    data.skipBits(2);
                }
                if ((acmod & 1) != 0 && acmod > 2) {
                    data.skipBits(6);
                }
                if ((acmod & 4) != 0) {
                    data.skipBits(6);
                }
                if (lfeon != 0 && data.readBit()) {
                    data.skipBits(5);
                }
                if (streamType == 0) {
                    if (data.readBit()) {
                        data.skipBits(6);
                    }
                    if (acmod == 0 && data.readBit()) {
                        data.skipBits(6);
                    }
                    if (data.readBit()) {
                        data.skipBits(6);
                    }
                    int mixdef = data.readBits(2);
                    if (mixdef == 1) {
                        data.skipBits(5);
                    } else if (mixdef == 2) {
                        data.skipBits(12);
                    } else if (mixdef == 3) {
                        int mixdeflen = data.readBits(5);
                        if (data.readBit()) {
                            data.skipBits(5);
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                if (data.readBit()) {
                                    data.skipBits(4);
                                }
                                if (data.readBit()) {
                                    data.skipBits(4);
                                }
                            }
                        }
                        if (data.readBit()) {
                            data.skipBits(5);
                            if (data.readBit()) {
                                data.skipBits(7);
                                if (data.readBit()) {
                                    data.skipBits(8);
                                }
                            }
                        }
                        data.skipBits((mixdeflen + 2) * 8);
                        data.byteAlign();
                    }
                    if (acmod < 2) {
                        if (data.readBit()) {
                            data.skipBits(14);
                        }
                        if (acmod == 0 && data.readBit()) {
                            data.skipBits(14);
                        }
                    }
                    if (data.readBit()) {
                        if (numblkscod == 0) {
                            data.skipBits(5);
                        } else {
                            for (int blk = 0; blk < numBlocks; blk++) {
                                if (data.readBit()) {
                                    data.skipBits(5);
                                }
                            }
                        }
                    }
                }
            }
            if (data.readBit()) {
                data.skipBits(5);
                if (acmod == 2) {
                    data.skipBits(4);
                }
                if (acmod >= 6) {
                    data.skipBits(2);
                }
                if (data.readBit()) {
                    data.skipBits(8);
                }
                if (acmod == 0 && data.readBit()) {
                    data.skipBits(8);
                }
                if (fscod < 3) {
                    data.skipBit();
                }
            }
            if (streamType == 0 && numblkscod != 3) {
                data.skipBit();
            }
            // Because || short-circuits, when numblkscod is 3 the flag bit is not read and six
            // bits are always skipped.
            if (streamType == 2 && (numblkscod == 3 || data.readBit())) {
                data.skipBits(6);
            }
            // Produces audio/eac3-joc only if the flag is set and the six-bit and eight-bit values
            // that follow both equal 1. Reading stops at the first failing test.
            if (data.readBit() && data.readBits(6) == 1 && data.readBits(8) == 1) {
                mimeType = "audio/eac3-joc";
            } else {
                mimeType = "audio/eac3";
            }
        } else {
            data.skipBits(32);
            int fscod = data.readBits(2);
            mimeType = fscod == 3 ? null : "audio/ac3";
            int frmsizecod = data.readBits(6);
            // Example: size code 28 halves to row 14, giving 384000 bit/s. getFrameSize then gives
            // 384 * 4 = 1536 at 48000 Hz or 835 * 2 = 1670 at 44100 Hz.
            bitrate = frmsizecod / 2 < BITRATES.length ? BITRATES[frmsizecod / 2] * 1000 : -1;
            frameSize = getFrameSize(fscod, frmsizecod);
            data.skipBits(8);
            int acmod = data.readBits(3);
            // Two-bit fields follow for acmod 3, 5 and 7, for acmod 4 to 7, and for acmod 2. They
            // must be passed over before lfeon can be read.
            if ((acmod & 1) != 0 && acmod != 1) {
                data.skipBits(2);
            }
            if ((acmod & 4) != 0) {
                data.skipBits(2);
            }
            if (acmod == 2) {
                data.skipBits(2);
            }
            sampleRate = fscod < SAMPLE_RATES.length ? SAMPLE_RATES[fscod] : -1;
            int lfeon = data.readBit() ? 1 : 0;
            channelCount = CHANNEL_COUNTS[acmod] + lfeon;
            sampleCount = 1536;
        }
        return new SyncFrameInfo(mimeType, streamType, channelCount, sampleRate, frameSize, sampleCount, bitrate);
    }

    /**
     * Returns -1 for fewer than six bytes or an invalid AC-3 code pair. E-AC-3 joins the low three
     * bits of byte 2 with byte 3; example: (1 << 8 | 127) + 1 = 384, doubled to 768. AC-3 takes
     * the rate code from the top two bits of byte 4 and the size code from its low six bits.
     */
    public static int getAc3FrameSize(byte[] header) {
        if (header.length < 6) {
            return -1;
        }
        boolean isEac3 = (header[5] & 248) >> 3 > 10;
        return isEac3 ? (((header[3] & 255) | ((header[2] & 7) << 8)) + 1) * 2 : getFrameSize((header[4] & 192) >> 6, header[4] & 63);
    }

    public static Format parseEac3Format(BoxReader data, String trackId, @Nullable String language, @Nullable DrmInitData drmInitData) {
        String str;
        BitArrayReader dataBitArray = new BitArrayReader();
        dataBitArray.reset(data);
        int peakBitrate = 1000 * dataBitArray.readBits(13);
        dataBitArray.skipBits(3);
        int fscod = dataBitArray.readBits(2);
        int sampleRate = fscod < SAMPLE_RATES.length ? SAMPLE_RATES[fscod] : -1;
        dataBitArray.skipBits(10);
        int channelCount = CHANNEL_COUNTS[dataBitArray.readBits(3)];
        if (dataBitArray.readBits(1) != 0) {
            channelCount++;
        }
        dataBitArray.skipBits(3);
        int numDepSub = dataBitArray.readBits(4);
        dataBitArray.skipBits(1);
        if (numDepSub > 0) {
            dataBitArray.skipBits(6);
            if (dataBitArray.readBits(1) != 0) {
                channelCount += 2;
            }
            dataBitArray.skipBits(1);
        }
        // The object-audio flag is read only if at least one byte remains; otherwise plain E-AC-3
        // is assumed.
        if (dataBitArray.bytesLeft() > 0) {
            dataBitArray.skipBits(7);
            str = dataBitArray.readBits(1) != 0 ? "audio/eac3-joc" : "audio/eac3";
        } else {
            str = "audio/eac3";
        }
        dataBitArray.byteAlign();
        data.setData(dataBitArray.getData());
        return new Format.Builder().setId(trackId).setSampleMimeType(str).setChannelCount(channelCount).setSampleRate(sampleRate).setDrmInitData(drmInitData).setLanguage(language).setPeakBitrate(peakBitrate).build();
    }

    /**
     * Reads byte 9 when byte 7 is 187 (0xBB), else byte 8, and shifts 40 left by that byte's bits
     * 6 to 4. Example: 1 gives 80 and 7 gives 5120. Sign extension of the byte does not change
     * those three bits.
     */
    public static int getSampleCountFromBuffer(ByteBuffer buffer, int offset) {
        int base = buffer.position();
        byte identifier = buffer.get(base + offset + 7);
        int mask = identifier & 255;
        boolean is16Bit = mask == 187;
        return 40 << (buffer.get(base + offset + (is16Bit ? 9 : 8)) >> 4 & 7);
    }

    /**
     * Same computation on an array, but returns 0 unless bytes 4 to 7 match the F8 72 6F BA/BB
     * pattern; -8 is 0xF8 as a signed byte. Needs 8 bytes for the check, and 9 or 10 when it
     * matches.
     */
    public static int getSampleCountFromBytes(byte[] data) {
        if (data[4] != -8 || data[5] != 0x72 || data[6] != 0x6F || (data[7] & 0xFE) != 0xBA) {
            return 0;
        }
        int identifier = data[7] & 255;
        boolean is16Bit = identifier == 187;
        return 40 << (data[is16Bit ? 9 : 8] >> 4 & 7);
    }
}
