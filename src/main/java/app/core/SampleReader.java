/*
 * Decodes one metadata sample into at most one command entry. Both readers are reset over the same
 * bytes: the bit reader reads the header fields, and the box reader, moved past them, goes to the
 * parser chosen by the command type. An unknown type, or a parser that returns null, gives an
 * empty MetadataBundle.
 */
package app.core;

import java.nio.ByteBuffer;

public final class SampleReader extends BufferedMetadataDecoder {

    private final BoxReader byteBitReader;
    private final BitReader bitReader;
    private TimestampAdjuster decoderState;

    public SampleReader() {
        byteBitReader = new BoxReader();
        bitReader = new BitReader();
    }
    @Override
    protected MetadataBundle parse(MetadataInputBuffer encodeFrame, ByteBuffer internalBuffer) {
        // The adjuster is rebuilt on first use or when the subsample offset changes. It is seeded
        // with timeUs and then given timeUs minus the subsample offset.
        if (decoderState == null || encodeFrame.subsampleOffsetUs != decoderState.getTimestampOffset()) {
            decoderState = new TimestampAdjuster(encodeFrame.timeUs);
            decoderState.adjustSampleTimestamp(encodeFrame.timeUs - encodeFrame.subsampleOffsetUs);
        }

        byte[] data = internalBuffer.array();
        int size = internalBuffer.limit();
        byteBitReader.reset(data, size);
        bitReader.reset(data, size);

        // Builds a 33-bit value as a long from one high bit shifted left by 32 and the following
        // 32 bits.
        bitReader.skipBits(39);
        long timeUS = (((long) bitReader.readBits(1)) << 32) |
                bitReader.readBits(32);
        bitReader.skipBits(20);
        // The 12-bit length is passed only to the parser for type 255.
        int commandLength = bitReader.readBits(12);
        int commandType = bitReader.readBits(8);

        Metadata timeSignalCommand = null;
        // The 14 bytes equal the header bits already read: 39 + 33 + 20 + 12 + 8 = 112 bits.
        byteBitReader.skipBytes(14);

        switch (commandType) {
            case 0:
                timeSignalCommand = new NullCommand();
                break;
            case 5:
                timeSignalCommand = InsertCommand.parse(byteBitReader, timeUS, decoderState);
                break;
            case 6:
                timeSignalCommand = TimeSignalCommand.parse(byteBitReader, timeUS, decoderState);
                break;
            case 4:
                timeSignalCommand = SeekTable.parse(byteBitReader);
                break;
            case 255:
                timeSignalCommand = PrivateCommand.parse(byteBitReader, commandLength, timeUS);
                break;
            default:
                break;
        }

        return timeSignalCommand == null
                ? new MetadataBundle()
                : new MetadataBundle(new MetadataBundle.Entry[]{timeSignalCommand});
    }
}
