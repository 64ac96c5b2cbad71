/*
 * Parses a length-prefixed AVC configuration record into its parameter-set NAL units, the NAL
 * length size, and the width, height, pixel aspect ratio and codec string taken from the first
 * SPS. parse moves the reader forward exactly once: it skips a four-byte header, reads the size
 * byte, then reads each SPS and PPS through readNalUnit, which leaves the reader just past each
 * unit. Reading past the end of the data turns into a malformed ParserException.
 */
package app.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class AvcConfig {
    public final List<byte[]> nalUnits;
    public final int nalLengthSize;
    public final int width;
    public final int height;
    public final float pixelAspectRatio;
    @Nullable
    public final String codecs;

    private AvcConfig(List<byte[]> nalUnits, int nalLengthSize, int width, int height, float pixelAspectRatio, @Nullable String codecs) {
        this.nalUnits = nalUnits;
        this.nalLengthSize = nalLengthSize;
        this.width = width;
        this.height = height;
        this.pixelAspectRatio = pixelAspectRatio;
        this.codecs = codecs;
    }

    /**
     * Expects the reader to sit on a 16-bit unit length; returns the unit with a start code
     * prepended and moves the reader past it, so calls must follow each other in record order.
     */
    private static byte[] readNalUnit(ByteReader byteReader) {
        int length = byteReader.readUnsignedShort();
        int offset = byteReader.getPosition();
        byteReader.skipBytes(length);
        return CodecStrings.prependNalStartCode(byteReader.getData(), offset, length);
    }

    public static AvcConfig parse(ByteReader byteReader) throws ParserException {
        try {
            byteReader.skipBytes(4);
            // Keeps the low two bits and adds one, so the size is always 1 to 4; for example, a
            // byte of 0xFD gives 1 + 1 = 2.
            int nalLengthSize = (byteReader.readUnsignedByte() & 3) + 1;
            // A size of 3 throws IllegalStateException, which the catch below does not convert.
            if (nalLengthSize != 3) {
                ArrayList<byte[]> nalUnits = new ArrayList<>();
                int spsCount = byteReader.readUnsignedByte() & 31;
                for (int i = 0; i < spsCount; ++i) {
                    nalUnits.add(AvcConfig.readNalUnit(byteReader));
                }
                int ppsCount = byteReader.readUnsignedByte();
                for (int i = 0; i < ppsCount; ++i) {
                    nalUnits.add(AvcConfig.readNalUnit(byteReader));
                }
                float pixelAspectRatio = 1.0f;
                int width = -1;
                String codecs = null;
                int height = -1;
                if (spsCount > 0) {
                    byte[] sps = nalUnits.get(0);
                    NalUnitParser.SpsData spsData = NalUnitParser.parseSps(nalUnits.get(0), nalLengthSize, sps.length);
                    width = spsData.width;
                    height = spsData.height;
                    float spsAspectRatio = spsData.pixelAspectRatio;
                    String codecString = CodecStrings.buildAvcCodecString(spsData.profileIdc, spsData.constraintFlags, spsData.levelIdc);
                    pixelAspectRatio = spsAspectRatio;
                    codecs = codecString;
                }
                return new AvcConfig(nalUnits, nalLengthSize, width, height, pixelAspectRatio, codecs);
            }
            throw new IllegalStateException();
        }
        catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
            throw ParserException.createMalformed("Error parsing AVC config", arrayIndexOutOfBoundsException);
        }
    }

}
