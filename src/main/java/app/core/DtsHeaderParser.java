/*
 * Reads fields from DTS frame headers stored in four byte layouts, told apart by the first byte:
 * 127 is read as-is, -2 and -1 have their bytes swapped in pairs, and -1 and 31 pack 14 bits into
 * each 16-bit word. getFrameSize, getEac3FrameSize and getAc3FrameSize pull bits from fixed
 * positions per layout, while parseDtsFormat first normalizes the header through toBitReader and
 * then maps channel, sample rate and bitrate codes through the lookup tables into a TrackFormat.
 * Each method expects the header to begin with a sync word that isDtsSyncWord accepts.
 */
package app.core;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class DtsHeaderParser {
    /**
     * Indexed by the 6-bit channel code read in parseDtsFormat; the count excludes the extra
     * channel added from the later 2-bit field.
     */
    private static final int[] CHANNEL_COUNTS = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    /**
     * Indexed by a 4-bit code; -1 marks codes with no rate and is passed through as the sample
     * rate.
     */
    private static final int[] SAMPLE_RATES = {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};
    /**
     * Indexed by a 5-bit code and scaled by 1000 then halved in parseDtsFormat; codes 29 to 31
     * fall past the end and leave the bitrate at -1.
     */
    private static final int[] BIT_RATES = {64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};

    /**
     * Returns a 14-bit field plus one, whose bits sit at different offsets in each layout; the two
     * 14-bit layouts are scaled by 16/14. Example: a field of 1791 gives 1792, and in a 14-bit
     * stream 1792 * 16 / 14 = 2048.
     */
    public static int getFrameSize(byte[] header) {
        int is14Bit;
        int frameSize;
        if (header[0] != -2) {
            if (header[0] != -1) {
                if (header[0] != 31) {
                    frameSize = (((header[6] & 255) << 4) | ((header[5] & 3) << 12) | ((header[7] & 240) >> 4)) + 1;
                    is14Bit = 0;
                } else {
                    frameSize = (((header[8] & 60) >> 2) | ((header[7] & 255) << 4) | ((header[6] & 3) << 12)) + 1;
                    is14Bit = 1;
                }
            } else {
                frameSize = (((header[9] & 60) >> 2) | ((header[6] & 255) << 4) | ((header[7] & 3) << 12)) + 1;
                is14Bit = 1;
            }
        } else {
            frameSize = (((header[7] & 255) << 4) | ((header[4] & 3) << 12) | ((header[6] & 240) >> 4)) + 1;
            is14Bit = 0;
        }
        // 14-bit streams: convert to the size of the 16-bit frame
        return is14Bit != 0 ? (frameSize * 16) / 14 : frameSize;
    }

    /**
     * Big-endian 16-bit headers are read in place; the other layouts are copied, byte pairs are
     * exchanged for the swapped layouts (a trailing odd byte stays put), and a frame that then
     * starts with 31 is repacked so its 14-bit payloads are contiguous.
     */
    private static BitReader toBitReader(byte[] header) {
        if (header[0] == Byte.MAX_VALUE) {
            return new BitReader(header);
        }
        byte[] frame = Arrays.copyOf(header, header.length);
        if (isLittleEndian(frame)) {
            int i = 0;
            while (i < frame.length - 1) {
                byte tmp = frame[i];
                int next = i + 1;
                frame[i] = frame[next];
                frame[next] = tmp;
                i = next + 1;
            }
        }
        BitReader reader = new BitReader(frame);
        if (frame[0] == 31) {
            // repack 14-bit words into a continuous bit stream
            BitReader source = new BitReader(frame);
            // Each 16-bit word gives up its top 2 bits and the remaining 14 are appended, so the
            // frame shrinks by one eighth.
            while (source.bitsLeft() >= 16) {
                source.skipBits(2);
                reader.putBits(source.readBits(14), 14);
            }
        }
        // Rewinds so parsing begins at the first byte of frame.
        reader.reset(frame);
        return reader;
    }

    private static boolean isLittleEndian(byte[] header) {
        return header[0] == -2 || header[0] == -1;
    }

    public static boolean isDtsSyncWord(int word) {
        return word == 2147385345 || word == -25230976 || word == 536864768 || word == -14745368;
    }

    /**
     * Reads the same 7-bit field as getAc3FrameSize, using absolute gets from the buffer's current
     * position so the position does not move. Returns (field + 1) * 32; a field of 15 gives 512.
     */
    public static int getEac3FrameSize(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        byte first = byteBuffer.get(position);
        int high;
        int low;
        if (first != -2) {
            if (first != -1) {
                if (first != 31) {
                    high = (byteBuffer.get(position + 4) & 1) << 6;
                    low = byteBuffer.get(position + 5) & 252;
                } else {
                    high = (byteBuffer.get(position + 5) & 7) << 4;
                    low = byteBuffer.get(position + 6) & 60;
                }
            } else {
                high = (byteBuffer.get(position + 4) & 7) << 4;
                low = byteBuffer.get(position + 7) & 60;
            }
        } else {
            high = (byteBuffer.get(position + 5) & 1) << 6;
            low = byteBuffer.get(position + 4) & 252;
        }
        return (((low >> 2) | high) + 1) * 32;
    }

    /**
     * Joins a high part and a 6- or 4-bit low part into a 7-bit field whose bytes and shifts
     * depend on the layout, then returns (field + 1) * 32, from 32 up to 4096.
     */
    public static int getAc3FrameSize(byte[] header) {
        int high;
        int low;
        if (header[0] != -2) {
            if (header[0] != -1) {
                if (header[0] != 31) {
                    high = (header[4] & 1) << 6;
                    low = header[5] & 252;
                } else {
                    high = (header[5] & 7) << 4;
                    low = header[6] & 60;
                }
            } else {
                high = (header[4] & 7) << 4;
                low = header[7] & 60;
            }
        } else {
            high = (header[5] & 1) << 6;
            low = header[4] & 252;
        }
        return (((low >> 2) | high) + 1) * 32;
    }

    public static TrackFormat parseDtsFormat(byte[] header, @Nullable String id, @Nullable String language, @Nullable DrmData drmData) {
        BitReader reader = toBitReader(header);
        // Skips the 60 bits in front of the channel code.
        reader.skipBits(60);
        int[] channelCounts = CHANNEL_COUNTS;
        int channelIndex = reader.readBits(6);
        int extraChannel = 1;
        int channelCount = channelCounts[channelIndex];
        int sampleRate = SAMPLE_RATES[reader.readBits(4)];
        int bitRateIndex = reader.readBits(5);
        int bitrate = -1;
        if (bitRateIndex < BIT_RATES.length) {
            // Example: code 8 gives 512 * 1000 / 2 = 256000.
            bitrate = (BIT_RATES[bitRateIndex] * 1000) / 2;
        }
        reader.skipBits(10);
        // Any nonzero value of this 2-bit field adds one channel to the table count; channel code
        // 9 with a nonzero field gives 5 + 1 = 6 channels.
        if (reader.readBits(2) <= 0) {
            extraChannel = 0;
        }
        return new TrackFormat.Builder().setId(id).setSampleMimeType("audio/vnd.dts").setAverageBitrate(bitrate).setChannelCount(channelCount + extraChannel).setSampleRate(sampleRate).setDrmData(drmData).setLanguage(language).build();
    }
}
