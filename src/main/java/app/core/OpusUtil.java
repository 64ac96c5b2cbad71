/*
 * Turns an Opus identification header into a three-entry initialization list. The entries are the
 * header bytes, then the pre-skip, then a fixed seek pre-roll. The last two are nanosecond counts
 * packed into eight native-order bytes each.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class OpusUtil {
    private static final int SAMPLE_RATE = 48000;

    private static final int DEFAULT_SEEK_PRE_ROLL_SAMPLES = 3840;

    public static List<byte[]> buildInitializationData(byte[] head) {
        int preSkipSamples = getPreSkip(head);
        long preSkipNs = samplesToNanoseconds(preSkipSamples);
        long seekPreRollNs = samplesToNanoseconds(DEFAULT_SEEK_PRE_ROLL_SAMPLES);

        List<byte[]> initializationData = new ArrayList<>(3);
        initializationData.add(head);
        initializationData.add(longToNativeOrderBytes(preSkipNs));
        initializationData.add(longToNativeOrderBytes(seekPreRollNs));
        return initializationData;
    }

    private static byte[] longToNativeOrderBytes(long value) {
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array();
    }

    public static int getChannelCount(byte[] head) {
        return head[9] & 0xFF;
    }

    private static int getPreSkip(byte[] head) {
        // Pre-skip is a little-endian 16-bit value at bytes 10 and 11; for example, 0x38 then 0x01
        // gives 312.
        return (head[11] & 0xFF) << 8 | (head[10] & 0xFF);
    }

    private static long samplesToNanoseconds(long v) {
        // At 48000 samples per second, 3840 samples gives 3840 * 1000000000 / 48000 = 80000000 ns.
        // Because v is a long, the multiplication is done in long range.
        return (v * 1_000_000_000) / SAMPLE_RATE;
    }
}
