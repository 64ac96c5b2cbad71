/*
 * Adapts a generic buffer decoder to subtitles. Each decode call passes the input buffer's bytes
 * to the subclass's decodeBuffer, then stores the returned Subtitle in the output buffer along
 * with two of the input buffer's fields. A decode failure is returned as a value rather than
 * thrown. Output buffers created here send themselves back to this decoder when their m() is
 * called.
 */
package app.core;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public abstract class AudioDecoder extends SimpleDecoder < SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException > implements SubtitleDecoder {
    private final String decoderName;

    protected AudioDecoder(String decoderName) {
        // The superclass receives two-element input and output arrays, and createInputBuffer and
        // createOutputBuffer supply their contents.
        super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
        this.decoderName = decoderName;
        setInitialInputBufferSize(1024);
    }

    @Override
    public void setPositionUs(long positionUs) {}

    @Override
    protected final SubtitleInputBuffer createInputBuffer() {
        return new SubtitleInputBuffer();
    }

    @Override
    protected final SubtitleOutputBuffer createOutputBuffer() {
        return new SubtitleOutputBuffer() {
            @Override
            public void m() {
                // The enclosing decoder instance is captured, so each output buffer is released to
                // the decoder that created it.
                AudioDecoder.this.releaseOutputBuffer(this);
            }
        };
    }

    @Override
    protected final SubtitleDecoderException createUnexpectedDecodeException(Throwable error) {
        return new SubtitleDecoderException("Unexpected decode error", error);
    }

    @Override
    @Nullable
    protected final SubtitleDecoderException decode(
        SubtitleInputBuffer inputBuffer,
        SubtitleOutputBuffer outputBuffer,
        boolean reset) {
        try {
            ByteBuffer inputData = Assertions.e(inputBuffer.c);
            // Bytes from the start of the backing array up to limit() are decoded, so the input
            // data must be array-backed; a buffer without an accessible array makes array() throw.
            Subtitle subtitle = decodeBuffer(inputData.array(), inputData.limit(), reset);
            outputBuffer.setContent(inputBuffer.e, subtitle, inputBuffer.i);
            outputBuffer.c(Integer.MIN_VALUE);
            return null;
        } catch (SubtitleDecoderException e) {
            // A decodeBuffer failure is handed back as the method's result instead of propagating.
            return e;
        }
    }

    /**
     * Implementations parse the first length bytes of data; reset is forwarded unchanged from
     * decode.
     */
    protected abstract Subtitle decodeBuffer(byte[] data, int length, boolean reset) throws SubtitleDecoderException;
}
