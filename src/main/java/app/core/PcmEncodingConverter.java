/*
 * Converts audio buffers in several accepted input encodings to encoding 2, which the code treats
 * as 16-bit PCM. createOutputFormat validates the input encoding and chooses the output format.
 * queueInput then reads the active input encoding, sizes an output buffer from it, and writes two
 * output bytes per input sample. Input is read by absolute index, so it is marked as consumed only
 * at the end.
 */
package app.core;

import java.nio.ByteBuffer;

/**
 * Converts input buffers from PCM encodings to 16-bit PCM.
 */
final class PcmEncodingConverter extends app.core.BaseAudioProcessor {

    @Override
    public AudioProcessor.AudioFormat createOutputFormat(AudioProcessor.AudioFormat inputAudioFormat)
        throws AudioProcessor.UnhandledAudioFormatException {
        int encoding = inputAudioFormat.encoding;
        // Only these six encodings are accepted; any other throws UnhandledAudioFormatException
        // before a format is chosen.
        if (encoding != 3
            && encoding != 2
            && encoding != 268435456
            && encoding != 536870912
            && encoding != 805306368
            && encoding != 4) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        }
        // Each accepted encoding other than 2 keeps its sample rate and channel count and is
        // output as encoding 2. Input already in encoding 2 yields NOT_SET.
        if (encoding != 2) {
            return new AudioProcessor.AudioFormat(
                inputAudioFormat.sampleRate,
                inputAudioFormat.channelCount,
                /* encoding= */ 2);
        }
        // Already 16-bit PCM, nothing to convert.
        return AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // Output bytes are derived from input bytes per encoding. For example, 300 bytes of
        // three-byte samples are 100 samples, so 300 / 3 * 2 gives 200 output bytes.
        int outputSize = limit - position;
        switch (activeInputFormat.encoding) {
            case 3:
                // One input byte per sample becomes two output bytes.
                outputSize *= 2;
                break;
            case 4:
            case 805306368:
                // Four input bytes per sample become two.
                outputSize /= 2;
                break;
            case 268435456:
                break;
            case 536870912:
                outputSize /= 3;
                outputSize *= 2;
                break;
            default:
                // Any encoding without a case here, including 2, throws.
                throw new IllegalStateException();
        }
        ByteBuffer buffer = prepareOutputBuffer(outputSize);
        switch (activeInputFormat.encoding) {
            case 3:
                // 8->16 bit (unsigned to signed)
                for (int i = position; i < limit; i++) {
                    // The low byte is zero and the high byte recentres the unsigned value: 0x80
                    // (128) becomes 0, and 0xFF (255) becomes 127.
                    buffer.put((byte) 0);
                    buffer.put((byte) ((inputBuffer.get(i) & 0xFF) - 128));
                }
                break;
            case 268435456:
                // 16 bit with swapped byte order
                for (int i = position; i < limit; i += 2) {
                    // Swaps each pair, so input bytes B0 B1 are written as B1 B0.
                    buffer.put(inputBuffer.get(i + 1));
                    buffer.put(inputBuffer.get(i));
                }
                break;
            case 536870912:
                // 24->16 bit (signed to signed)
                for (int i = position; i < limit; i += 3) {
                    // Skips the first byte of each three and copies the other two in order.
                    buffer.put(inputBuffer.get(i + 1));
                    buffer.put(inputBuffer.get(i + 2));
                }
                break;
            case 805306368:
                // 32->16 bit (signed to signed)
                for (int i = position; i < limit; i += 4) {
                    // Copies only bytes 2 and 3 of each four-byte sample.
                    buffer.put(inputBuffer.get(i + 2));
                    buffer.put(inputBuffer.get(i + 3));
                }
                break;
            case 4:
                // 32->16 bit (float to signed)
                for (int i = position; i < limit; i += 4) {
                    // getFloat reads with the input buffer's byte order.
                    float floatVal = inputBuffer.getFloat(i);
                    floatVal = ByteUtil.constrainValue(floatVal, -1.0f, 1.0f);
                    // Values are clamped to [-1, 1] and scaled by 32767 with truncation: 0.5 gives
                    // 16383, and 1.5 is clamped and gives 32767.
                    short shortVal = (short) (floatVal * Short.MAX_VALUE);
                    // Written in little endian order.
                    buffer.put((byte) (shortVal & 0xFF));
                    buffer.put((byte) ((shortVal >> 8) & 0xFF));
                }
                break;
            default:
                throw new IllegalStateException();
        }
        // The loops read by absolute index and leave the position unchanged, so the position is
        // moved to the limit here to mark all input consumed.
        inputBuffer.position(inputBuffer.limit());
        // Flips the output so the written bytes can be read from its start.
        buffer.flip();
    }
}
